/*
 * Checks ITS90Library conversions against fixed expected values. It covers a standard resistance
 * thermometer set up by StdRInit, resistance sensors scaled by SetR0, thermocouple EMF with a
 * reference-junction temperature, slopes from TToS, the StdCCalc fit, and NaN for inputs the
 * library does not handle. The library keeps state between calls, so each result depends on the
 * last StdRInit, SetR0 or StdCCalc before it in that test.
 */
package com.telnero.panran.its90.its90library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ITS90LibraryTest {
    /**
     * JUnit creates a new test instance for each test method, so every test starts with a fresh
     * library.
     */
    private final ITS90Library lib = new ITS90Library();

    @Test
    public void sprtWithCertificate() {
        lib.StdRInit(25.5, 0, -2.0e-4, -1.0e-5, -1.5e-4, 2.0e-5, 0, 0, 0);
        assertEquals(35.514283, lib.StdRTToR(100), 1e-6);
        // W is the resistance divided by the first StdRInit argument: 35.514283 / 25.5 =
        // 1.39271699. Likewise, the slope asserted next is 25.5 × 0.0038676411 = 0.09862485.
        assertEquals(1.39271699, lib.GetStdWt(100), 1e-8);
        assertEquals(0.0038676411, lib.GetStddWdt(100), 1e-10);
        assertEquals(0.09862485, lib.GetStddRdt(100), 1e-8);
        assertEquals(21.526412, lib.StdRTToR(-38.8344), 1e-6);
        assertEquals(4.3325, lib.StdRTToR(-200), 5e-5);
        assertEquals(65.5026, lib.StdRTToR(419.527), 5e-5);
        // 35.5 is 0.014283 below R(100). Dividing by the slope 0.09862485 gives 0.1448, so the
        // result is 100 − 0.1448 = 99.8552.
        assertEquals(99.855179, lib.StdRRToT(35.5), 1e-6);
        assertEquals(-38.8344, lib.StdRRToT(lib.StdRTToR(-38.8344)), 1e-7);

        // Re-initialising replaces the earlier set. Mode 1 is given zero for the fourth and fifth
        // coefficients and values for the last three, then checked up to 660.323.
        lib.StdRInit(25.5, 1, -2.0e-4, -1.0e-5, 0, 0, -1.5e-4, 1.0e-5, -2.0e-6);
        assertEquals(86.079888, lib.StdRTToR(660.323), 1e-6);
        assertEquals(-148.411768, lib.StdRRToT(10.0), 1e-6);
        assertEquals(660.323, lib.StdRRToT(lib.StdRTToR(660.323)), 1e-7);
    }

    @Test
    public void industrialRtd() {
        lib.SetR0(100);
        // Each tolerance is just over half a unit in the last place of the last argument: 3
        // decimals allow 6e-4, 2 allow 6e-3, and 6 allow 1e-6.
        assertEquals(119.397, lib.TToE(1, 50, 0, 3), 6e-4);
        assertEquals(60.256, lib.TToE(1, -100, 0, 3), 6e-4);
        assertEquals(50.000, lib.EToT(1, 119.397f, 0, 3), 6e-4);
        assertEquals(-200.000, lib.EToT(1, 18.520f, 0, 3), 6e-4);
        assertEquals(0.390830, lib.TToS(1, 0, 6), 1e-6);
        assertEquals(0.428931, lib.TToS(4, 0, 6), 1e-6);
        lib.SetR0(50);
        assertEquals(71.400, lib.TToE(3, 100, 0, 3), 6e-4);
        assertEquals(46.708, lib.EToT(3, 60.0f, 0, 3), 6e-4);
        lib.SetR0(1000);
        assertEquals(803.063, lib.TToE(2, -50, 0, 3), 6e-4);
        assertEquals(3.971279, lib.TToS(2, -50, 6), 1e-6);
        lib.SetR0(53);
        assertEquals(75.684, lib.TToE(5, 100, 0, 3), 6e-4);
    }

    @Test
    public void thermocouplesWithReferenceJunction() {
        assertEquals(3.096, lib.TToE(9, 100, 25, 3), 6e-4);
        assertEquals(100.00, lib.EToT(9, 3.096f, 25, 2), 6e-3);
        assertEquals(-207.46, lib.EToT(9, -6.0f, 0, 2), 6e-3);
        assertEquals(9.474, lib.TToE(6, 1000, 20, 3), 6e-4);
        // 9.474 is the EMF rounded to three decimals, so converting it back lands 0.02 short of
        // 1000. The round trip at the end of this test keeps six decimals and reaches 1000.00.
        assertEquals(999.98, lib.EToT(6, 9.474f, 20, 2), 6e-3);
        assertEquals(4.834, lib.TToE(8, 1000, 0, 3), 6e-4);
        assertEquals(1018.04, lib.EToT(8, 5.0f, 0, 2), 6e-3);
        assertEquals(2.774, lib.TToE(10, 100, 0, 3), 6e-4);
        assertEquals(584.25, lib.EToT(10, 20.0f, 0, 2), 6e-3);
        assertEquals(5.269, lib.TToE(11, 100, 0, 3), 6e-4);
        assertEquals(661.03, lib.EToT(12, 50.0f, 0, 2), 6e-3);
        assertEquals(-5.603, lib.TToE(13, -200, 0, 3), 6e-4);
        assertEquals(27.666, lib.TToE(15, 1500, 0, 3), 6e-4);
        assertEquals(18.257, lib.TToE(16, 1000, 0, 3), 6e-4);
        assertEquals(1000.00, lib.EToT(16, lib.TToE(16, 1000, 20, 6), 20, 2), 6e-3);
    }

    @Test
    public void seebeckCoefficient() {
        assertEquals(41.369, lib.TToS(9, 100, 3), 6e-4);
        assertEquals(11.539, lib.TToS(6, 1000, 3), 6e-4);
    }

    @Test
    public void standardTypeSJjg75() {
        assertTrue(lib.StdCCalc(3.45f, 5.865f, 10.58f, 1));
        assertEquals(-2.68153e-3, lib.GetStdCa(), 1e-8);
        assertEquals(1.79365e-5, lib.GetStdCb(), 1e-10);
        assertEquals(-9.83848e-9, lib.GetStdCc(), 1e-13);
        assertEquals(2.324856, lib.GetStdCE(0), 5e-4);
        assertEquals(3.262276, lib.GetStdCE(1), 5e-4);
        assertEquals(5.243228, lib.GetStdCE(3), 5e-4);
        assertEquals(9.592514, lib.GetStdCE(7), 5e-4);
        assertEquals(13.163076, lib.GetStdCE(10), 5e-4);
        // Index 11 gives NaN, so GetStdCE answers for 0 to 10.
        assertTrue(Float.isNaN(lib.GetStdCE(11)));
        // A NaN input makes the fit fail and clears the coefficients, so GetStdCE(7) falls from
        // 9.592514 to 9.587098.
        assertFalse(lib.StdCCalc(Float.NaN, 5.865f, 10.58f, 1));
        assertEquals(0, lib.GetStdCa(), 0);
        assertEquals(9.587098, lib.GetStdCE(7), 5e-4);
    }

    @Test
    public void unsourcedOrUnknownTypesGiveNaN() {
        assertTrue(Float.isNaN(lib.TToE(14, 100, 0, 3)));
        assertTrue(Float.isNaN(lib.EToT(17, 1.0f, 0, 2)));
        assertTrue(Float.isNaN(lib.TToS(27, 100, 3)));
        assertTrue(Float.isNaN(lib.TToE(-1, 100, 0, 3)));
        assertTrue(Float.isNaN(lib.EToT(8, -1.0f, 0, 2)));
    }
}

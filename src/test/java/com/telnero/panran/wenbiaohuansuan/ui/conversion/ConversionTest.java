/*
 * Checks the unit conversion screen: typing a value into one field of a page fills the page's
 * other fields. Expected values are derived from the units' definitions, and a precision choice
 * must reformat the open page. open() fixes the precision at 6 decimals, starts the home, closes
 * up to three dialogs with bt_negtive and opens the screen. currentPrecision is static and lasts
 * for the JVM, so both tests set it through open() and the precision test puts it back to 6 at its
 * end.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConversionTest {
    // page, field typed in, value, field read, its unit label, expected value from the units' definitions
    static final Object[][] ROWS = {
            {0, "et_temp_c", "100", "et_temp_re", "°Ré", 80.0},
            {1, "et_press_atm", "1", "et_press_pa", "Pa", 101325.0},
            {2, "et_weight_lb", "1", "et_weight_kg", "kg", 0.45359237},
            {3, "et_flow_th", "3.6", "et_flow_kgs", "kg/s", 1.0},
            {4, "et_flow_usgals", "1", "et_flow_ls", "L/s", 3.785411784},
            {5, "et_length_in", "1", "et_length_cm", "cm", 2.54},
            {6, "et_acreage_acre", "1", "et_acreage_m", "m2", 4046.8564224},
            {7, "et_volume_ukgal", "1", "et_volume_l", "L", 4.54609},
            {8, "et_density_tm", "1", "et_density_lbukgal", "lb/UKgal", 1000 * 0.00454609 / 0.45359237},
            {8, "et_density_tm", "1", "et_density_kgfsm", "kgf·s2/m4", 1000 / 9.80665},
            {9, "et_speed_kn", "1", "et_speed_kmh", "km/h", 1.852},
            {10, "et_power_kgf", "1", "et_power_n", "N", 9.80665},
            {10, "et_power_lbf", "1000", "et_power_kip", "kip", 1.0},
            {11, "et_energy_kwh", "1", "et_energy_j", "J", 3.6e6},
            {12, "et_efficiency_kw", "1", "et_efficiency_kcalh", "kcal/h", 3.6e6 / 4186.8},
            {13, "et_heat_kcalmh", "1", "et_heat_wmk", "W/(m2·K)", 4186.8 / 3600},
            {14, "et_thermal_kcalmh", "1", "et_thermal_wmk", "W/(m·K)", 4186.8 / 3600},
            {15, "et_dynamic_lbfsft", "1", "et_dynamic_pas", "Pa·s", 4.4482216152605 / 0.09290304},
            {15, "et_dynamic_pas", "1", "et_dynamic_dynsm", "dyn·s/cm2", 10.0},
            {16, "et_kinematic_fts", "1", "et_kinematic_ms", "m2/s", 0.09290304},
            {17, "et_diffusion_fth", "1", "et_diffusion_cms", "cm2/s", 0.09290304e4 / 3600},
            {18, "et_surface_lbft", "1", "et_surface_nm", "N/m", 4.4482216152605 / 0.3048},
            {19, "et_speed_kwm", "1", "et_speed_btufth", "Btu/(ft2·h)", 1000 * 0.09290304 * 3600 / 1055.05585262},
    };

    /**
     * Precision is set before Host.start so the screen formats with six decimals. The loop closes
     * at most three dialogs and stops early once no bt_negtive is found.
     */
    static Host open() throws Exception {
        ConversionActivity.currentPrecision = 6;
        Host.startServer();
        Host h = Host.start();
        for (int i = 0; i < 3 && h.find("bt_negtive") != null; i++) h.tap("bt_negtive");
        h.tap("view_danwei");
        return h;
    }

    @Test
    public void eachPageConvertsATypedValueIntoTheOtherUnits() throws Exception {
        Host h = open();
        ViewPager vp = (ViewPager) h.find("vp_pager");
        // The screen must have exactly 20 pages; ROWS uses pages 0 through 19.
        assertEquals(20, vp.getAdapter().getCount());
        for (Object[] r : ROWS) {
            // Switches the page on the pager directly, then settles so the page's fields exist
            // before typing.
            vp.setCurrentItem((Integer) r[0]);
            h.settle();
            h.type((String) r[1], (String) r[2]);
            EditText out = (EditText) h.find((String) r[3]);
            double want = (Double) r[5];
            // The tolerance is relative, 1e-4 of the expected value, with a floor of 1e-6. For
            // 101325 Pa it allows about 10.1 Pa either way; for 0.45359237 kg it allows about
            // 4.5e-5, still above the floor.
            assertEquals(r[3] + "", want, Double.parseDouble(out.getText().toString()), Math.max(1e-4 * want, 1e-6));
            // The unit label is read as the second child of the field's row; startsWith leaves
            // room for text after the unit.
            String label = ((TextView) ((ViewGroup) out.getParent()).getChildAt(1)).getText().toString();
            assertTrue(label, label.startsWith((String) r[4]));
            // Every row of the field's table must show a non-blank label, so all units on the page
            // are labelled, not only the one read.
            ViewGroup table = (ViewGroup) out.getParent().getParent();
            for (int i = 0; i < table.getChildCount(); i++)
                assertFalse(r[0] + ":" + i, ((TextView) ((ViewGroup) table.getChildAt(i)).getChildAt(1)).getText().toString().trim().isEmpty());
        }
    }

    @Test
    public void aPrecisionChoiceReformatsTheOpenPageAndALoneDotCountsAsZero() throws Exception {
        Host h = open();
        // A lone dot counts as 0 °C, which gives 273.150000 K at six decimals. Typing 1 then gives
        // 1 × 1.8 + 32 = 33.8 °F.
        h.type("et_temp_c", ".");
        assertEquals("273.150000", ((TextView) h.find("et_temp_k")).getText().toString());
        h.type("et_temp_c", "1");
        assertEquals("33.800000", ((TextView) h.find("et_temp_f")).getText().toString());
        // Opens the precision chooser by its label and picks 3. The computed fields become 33.800
        // and 274.150, the typed 1 stays as typed, and the label changes to 精度：3.
        h.tap("精度：6");
        h.tap("3");
        assertEquals("33.800", ((TextView) h.find("et_temp_f")).getText().toString());
        assertEquals("274.150", ((TextView) h.find("et_temp_k")).getText().toString());
        assertEquals("1", ((TextView) h.find("et_temp_c")).getText().toString());
        assertNotNull(h.find("精度：3"));
        // Restores the static precision so later tests in the same JVM start from 6.
        ConversionActivity.currentPrecision = 6;
    }
}

/*
 * Declares entry points of a native library as instance methods; the Java side keeps no state and
 * only forwards each call across JNI.
 */
package com.telnero.panran.its90.its90library;

public class ITS90Library {
    // Loads the native 'ITS90' library when the class is first used.
    static {
        // If the library cannot be found, loadLibrary throws UnsatisfiedLinkError, so class
        // initialization fails and no method here can be reached.
        System.loadLibrary("ITS90");
    }

    /**
     * Each declaration binds by JNI naming to a function in the loaded library, so renaming a
     * method, changing its parameters or moving the package breaks the call with
     * UnsatisfiedLinkError.
     */
    public native int testAdd(int a,int b);
    public native void SetR0(float t);
    public native double StdRTToR(double t);
    public native double StdRRToT(double r);
    public native boolean StdCCalc(float R0,float W630,float W2400,int PRT_NO);
    public native void StdRInit(double t,int N,double a,double b,double c,double Td,double Wd,double Tk,double Wk);
    public native double GetStddRdt(double t);
    public native double GetStddWdt(double t);
    public native double GetStdCa();
    public native double GetStdCb();
    public native double GetStdCc();
    public native double GetStdWt(double t);
    public native float EToT(int TC_NO,float E,float Tref_BAK,int PRT_NO);
    public native float TToE(int TC_NO,float t,float Tref_BAK,int PRT_NO);
    public native float TToS(int TC_NO,float t,int PRT_NO);
    public native float GetStdCE(int TC_NO);
}

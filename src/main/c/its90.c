/* libITS90: ITS-90 SPRT functions, IEC 60751 Pt and copper RTDs, IEC 60584-1 / NIST SRD 60 and W-Re
 * thermocouple reference functions, JJG 75 standard type S deviation. Types 14 and 17-26: no public data here, NaN. */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>

#define J(r, n) JNIEXPORT r JNICALL Java_com_telnero_panran_its90_its90library_ITS90Library_##n

typedef struct { double lo; int n; const double *c; } Seg;
typedef struct { double tmin, tmax; int ns; Seg s[3]; } Tc;

static const double S1[] = {0, 5.40313308631e-3, 1.25934289740e-5, -2.32477968689e-8, 3.22028823036e-11,
    -3.31465196389e-14, 2.55744251786e-17, -1.25068871393e-20, 2.71443176145e-24};
static const double S2[] = {1.32900444085, 3.34509311344e-3, 6.54805192818e-6, -1.64856259209e-9, 1.29989605174e-14};
static const double S3[] = {1.46628232636e2, -2.58430516752e-1, 1.63693574641e-4, -3.30439046987e-8, -9.43223690612e-15};
static const double R1[] = {0, 5.28961729765e-3, 1.39166589782e-5, -2.38855693017e-8, 3.56916001063e-11,
    -4.62347666298e-14, 5.00777441034e-17, -3.73105886191e-20, 1.57716482367e-23, -2.81038625251e-27};
static const double R2[] = {2.95157925316, -2.52061251332e-3, 1.59564501865e-5, -7.64085947576e-9,
    2.05305291024e-12, -2.93359668173e-16};
static const double R3[] = {1.52232118209e2, -2.68819888545e-1, 1.71280280471e-4, -3.45895706453e-8, -9.34633971046e-15};
static const double B1[] = {0, -2.4650818346e-4, 5.9040421171e-6, -1.3257931636e-9, 1.5668291901e-12,
    -1.694452924e-15, 6.2990347094e-19};
static const double B2[] = {-3.8938168621, 2.857174747e-2, -8.4885104785e-5, 1.5785280164e-7, -1.6835344864e-10,
    1.1109794013e-13, -4.4515431033e-17, 9.8975640821e-21, -9.3791330289e-25};
static const double K1[] = {0, 3.9450128025e-2, 2.3622373598e-5, -3.2858906784e-7, -4.9904828777e-9,
    -6.7509059173e-11, -5.7410327428e-13, -3.1088872894e-15, -1.0451609365e-17, -1.9889266878e-20,
    -1.6322697486e-23};
static const double K2[] = {-1.7600413686e-2, 3.8921204975e-2, 1.8558770032e-5, -9.9457592874e-8,
    3.1840945719e-10, -5.6072844889e-13, 5.6075059059e-16, -3.2020720003e-19, 9.7151147152e-23,
    -1.2104721275e-26};
static const double N1[] = {0, 2.6159105962e-2, 1.0957484228e-5, -9.3841111554e-8, -4.6412039759e-11,
    -2.6303357716e-12, -2.2653438003e-14, -7.6089300791e-17, -9.3419667835e-20};
static const double N2[] = {0, 2.5929394601e-2, 1.571014188e-5, 4.3825627237e-8, -2.5261169794e-10,
    6.4311819339e-13, -1.0063471519e-15, 9.9745338992e-19, -6.0863245607e-22, 2.0849229339e-25,
    -3.0682196151e-29};
static const double J1[] = {0, 5.0381187815e-2, 3.047583693e-5, -8.568106572e-8, 1.3228195295e-10,
    -1.7052958337e-13, 2.0948090697e-16, -1.2538395336e-19, 1.5631725697e-23};
static const double J2[] = {2.9645625681e2, -1.4976127786, 3.1787103924e-3, -3.1847686701e-6, 1.5720819004e-9,
    -3.0691369056e-13};
static const double E1[] = {0, 5.8665508708e-2, 4.5410977124e-5, -7.7998048686e-7, -2.5800160843e-8,
    -5.9452583057e-10, -9.3214058667e-12, -1.0287605534e-13, -8.0370123621e-16, -4.3979497391e-18,
    -1.6414776355e-20, -3.9673619516e-23, -5.5827328721e-26, -3.4657842013e-29};
static const double E2[] = {0, 5.866550871e-2, 4.5032275582e-5, 2.8908407212e-8, -3.3056896652e-10,
    6.502440327e-13, -1.9197495504e-16, -1.2536600497e-18, 2.1489217569e-21, -1.4388041782e-24,
    3.5960899481e-28};
static const double T1[] = {0, 3.8748106364e-2, 4.4194434347e-5, 1.1844323105e-7, 2.0032973554e-8,
    9.0138019559e-10, 2.2651156593e-11, 3.6071154205e-13, 3.8493939883e-15, 2.8213521925e-17,
    1.4251594779e-19, 4.8768662286e-22, 1.079553927e-24, 1.3945027062e-27, 7.9795153927e-31};
static const double T2[] = {0, 3.8748106364e-2, 3.329222788e-5, 2.0618243404e-7, -2.1882256846e-9,
    1.0996880928e-11, -3.0815758772e-14, 4.547913529e-17, -2.7512901673e-20};
static const double D1[] = {0, 9.5685256e-3, 2.0592621e-5, -1.8464573e-8, 7.9498033e-12, -1.4240735e-15};
static const double D2[] = {0, 9.9109462e-3, 1.8666488e-5, -1.4935266e-8, 5.3743821e-12, -7.9026726e-16};
static const double C1[] = {0, 1.3387722982e-2, 1.2252598548e-5, -1.0489145155e-8, 3.6006582486e-12,
    -4.9446064259e-16};

#define SEG(lo, a) {lo, sizeof(a) / sizeof(double), a}
/* index = TC_NO - 6; ns 0 = no public data (EA-2) */
static const Tc TCS[] = {
    {-50, 1768.1, 3, {SEG(-50, S1), SEG(1064.18, S2), SEG(1664.5, S3)}},
    {-50, 1768.1, 3, {SEG(-50, R1), SEG(1064.18, R2), SEG(1664.5, R3)}},
    {21.02, 1820, 2, {SEG(0, B1), SEG(630.615, B2)}},
    {-270, 1372, 2, {SEG(-270, K1), SEG(0, K2)}},
    {-270, 1300, 2, {SEG(-270, N1), SEG(0, N2)}},
    {-210, 1200, 2, {SEG(-210, J1), SEG(760, J2)}},
    {-270, 1000, 2, {SEG(-270, E1), SEG(0, E2)}},
    {-270, 400, 2, {SEG(-270, T1), SEG(0, T2)}},
    {-50, 800, 0, {{0, 0, 0}}},
    {0, 2320, 2, {SEG(0, D1), SEG(783, D2)}},
    {0, 2320, 1, {SEG(0, C1)}},
};
#define KA0 0.1185976
#define KA1 -1.183432e-4
#define KA2 126.9686

static const Tc *tc(int n) {
    return n >= 6 && n < 6 + (int) (sizeof(TCS) / sizeof(Tc)) && TCS[n - 6].ns ? &TCS[n - 6] : 0;
}

/* E (mV) of a thermocouple, or 1000 * dE/dt (uV/C) when d */
static double tcE(const Tc *p, double t, int d) {
    int i = 0, k;
    while (i + 1 < p->ns && t >= p->s[i + 1].lo) i++;
    const Seg *s = &p->s[i];
    double r = 0;
    for (k = s->n - 1; k >= (d ? 1 : 0); k--) r = r * t + (d ? k * s->c[k] : s->c[k]);
    if (p == &TCS[3] && i == 1) {
        double x = t - KA2, e = KA0 * exp(KA1 * x * x);
        r += d ? e * 2 * KA1 * x : e;
    }
    return d ? 1000 * r : r;
}

/* RTD: 0 Pt10, 1 Pt100, 2 PtX, 3 Cu50, 4 Cu100, 5 CuX */
static double gR0 = 100;
#define PA 3.9083e-3
#define PB -5.775e-7
#define PC -4.183e-12
#define CA 4.280e-3
#define CB -9.31e-8
#define CG 1.23e-9

static double rtdR0(int n) {
    static const double nom[] = {10, 100, 0, 50, 100, 0};
    return n == 2 || n == 5 ? gR0 : nom[n];
}

static double rtd(int n, double t, int d) {
    double r0 = rtdR0(n);
    if (n < 3) {
        double c = t < 0 ? PC : 0;
        return r0 * (d ? PA + 2 * PB * t + c * (4 * t * t * t - 300 * t * t)
                       : 1 + PA * t + PB * t * t + c * (t - 100) * t * t * t);
    }
    return r0 * (d ? CA + CB * (2 * t - 100) + CG * (3 * t * t - 200 * t)
                   : 1 + CA * t + CB * t * (t - 100) + CG * t * t * (t - 100));
}

/* forward function of type n at t: E, R or their slopes */
static double fwd(int n, double t, int d) {
    if (n >= 0 && n < 6) return rtd(n, t, d);
    const Tc *p = tc(n);
    return p ? tcE(p, t, d) : NAN;
}

/* t with fwd(n,t) = y for a rising function; the bracket widens in 50 C steps while the function keeps rising */
static double solve(int n, double y, double lo, double hi, double tmax) {
    double flo = fwd(n, lo, 0), fhi = fwd(n, hi, 0);
    int i;
    if (!isfinite(y) || !isfinite(flo) || !isfinite(fhi)) return NAN;
    while (y < flo) {
        double t = lo - 50 < -273.15 ? -273.15 : lo - 50, f = fwd(n, t, 0);
        if (lo <= -273.15 || !(f < flo)) return NAN;
        hi = lo; lo = t; flo = f;
    }
    while (y > fhi) {
        double t = hi + 50, f = fwd(n, t, 0);
        if (hi >= tmax || !(f > fhi)) return NAN;
        lo = hi; hi = t; fhi = f;
    }
    for (i = 0; i < 200 && hi - lo > 1e-12; i++) {
        double m = (lo + hi) / 2;
        if (fwd(n, m, 0) < y) lo = m; else hi = m;
    }
    return (lo + hi) / 2;
}

static jfloat rnd(double v, int dec) {
    if (dec >= 0 && dec <= 9 && isfinite(v)) {
        double p = pow(10, dec), r = round(v * p) / p;
        if (isfinite(r)) v = r;
    }
    return (jfloat) v;
}

J(jint, testAdd)(JNIEnv *e, jobject o, jint a, jint b) { return (jint) ((unsigned) a + (unsigned) b); }

J(void, SetR0)(JNIEnv *e, jobject o, jfloat r) { gR0 = r; }

J(jfloat, TToE)(JNIEnv *e, jobject o, jint n, jfloat t, jfloat tref, jint dec) {
    if (n >= 0 && n < 6) return rnd(rtd(n, t, 0), dec);
    const Tc *p = tc(n);
    return rnd(p ? tcE(p, t, 0) - tcE(p, tref, 0) : NAN, dec);
}

J(jfloat, EToT)(JNIEnv *e, jobject o, jint n, jfloat v, jfloat tref, jint dec) {
    double t = NAN;
    if (n >= 0 && n < 3) {
        double r0 = rtdR0(n);
        if (r0 > 0 && v >= r0) t = (-PA + sqrt(PA * PA - 4 * PB * (1 - v / r0))) / (2 * PB);
        else if (r0 > 0) t = solve(n, v, -200, 0, 0);
    } else if (n >= 3 && n < 6) {
        if (rtdR0(n) > 0) t = solve(n, v, -50, 150, 1000);
    } else {
        const Tc *p = tc(n);
        if (p) t = solve(n, v + tcE(p, tref, 0), p->tmin, p->tmax, p->tmax + 1000);
    }
    return rnd(t, dec);
}

J(jfloat, TToS)(JNIEnv *e, jobject o, jint n, jfloat t, jint dec) { return rnd(fwd(n, t, 1), dec); }

/* ITS-90 SPRT */
static const double IA[] = {-2.13534729, 3.18324720, -1.80143597, 0.71727204, 0.50344027, -0.61899395,
    -0.05332322, 0.28021362, 0.10715224, -0.29302865, 0.04459872, 0.11868632, -0.05248134};
static const double IB[] = {0.183324722, 0.240975303, 0.209108771, 0.190439972, 0.142648498, 0.077993465,
    0.012475611, -0.032267127, -0.075291522, -0.056470670, 0.076201285, 0.123893204, -0.029201193,
    -0.091173542, 0.001317696, 0.026025526};
static const double IC[] = {2.78157254, 1.64650916, -0.13714390, -0.00649767, -0.00234444, 0.00511868,
    0.00187982, -0.00204472, -0.00046122, 0.00045724};
static const double ID[] = {439.932854, 472.418020, 37.684494, 7.472018, 2.920828, 0.005184, -0.963864,
    -0.188732, 0.191203, 0.049025};

static double rtp = NAN, dv[7];
static int zone;

static double poly(const double *c, int n, double x, int d) {
    double r = 0;
    int k;
    for (k = n - 1; k >= (d ? 1 : 0); k--) r = r * x + (d ? k * c[k] : c[k]);
    return r;
}

/* Wr(t) or dWr/dt */
static double wr(double t, int d) {
    double T = t + 273.15;
    if (T < 273.16) {
        double x = (log(T / 273.16) + 1.5) / 1.5, w = exp(poly(IA, 13, x, 0));
        return d ? w * poly(IA, 13, x, 1) / (1.5 * T) : w;
    }
    double x = (T - 754.15) / 481;
    return d ? poly(IC, 10, x, 1) / 481 : poly(IC, 10, x, 0);
}

/* deviation dW(W) or its slope, low (W < 1) or high sub-range */
static double dw(double w, int low, int d) {
    double x = w - 1;
    if (low) return d ? dv[0] + dv[1] * (log(w) + x / w) : dv[0] * x + dv[1] * x * log(w);
    if (zone == 0) return d ? dv[2] + 2 * dv[3] * x : dv[2] * x + dv[3] * x * x;
    return d ? dv[4] + 2 * dv[5] * x + 3 * dv[6] * x * x : x * (dv[4] + x * (dv[5] + x * dv[6]));
}

static double wt(double t) {
    double r = wr(t, 0), w = r;
    int i, low = t < 0.01;
    for (i = 0; i < 50; i++) {
        double n = r + dw(w, low, 0);
        if (n == w) break;
        w = n;
    }
    return isfinite(rtp) && isfinite(w) ? w : NAN;
}

static double dwdt(double t) {
    double w = wt(t);
    return wr(t, 1) / (1 - dw(w, t < 0.01, 1));
}

J(void, StdRInit)(JNIEnv *e, jobject o, jdouble t, jint n, jdouble a, jdouble b, jdouble c, jdouble td,
                  jdouble wd, jdouble tk, jdouble wk) {
    rtp = t; zone = n;
    dv[0] = a; dv[1] = b; dv[2] = c; dv[3] = td; dv[4] = wd; dv[5] = tk; dv[6] = wk;
}

J(jdouble, StdRTToR)(JNIEnv *e, jobject o, jdouble t) { return rtp * wt(t); }

J(jdouble, GetStdWt)(JNIEnv *e, jobject o, jdouble t) { return wt(t); }

J(jdouble, GetStddWdt)(JNIEnv *e, jobject o, jdouble t) { return dwdt(t); }

J(jdouble, GetStddRdt)(JNIEnv *e, jobject o, jdouble t) { return rtp * dwdt(t); }

J(jdouble, StdRRToT)(JNIEnv *e, jobject o, jdouble r) {
    double w = r / rtp, t;
    int i, low = w < 1;
    if (!(w > 0) || !isfinite(w)) return NAN;
    double y = w - dw(w, low, 0);
    if (!(y > 0)) return NAN;
    t = low ? 273.16 * poly(IB, 16, (pow(y, 1.0 / 6) - 0.65) / 0.35, 0) - 273.15
            : poly(ID, 10, (y - 2.64) / 1.64, 0);
    for (i = 0; i < 20 && isfinite(t); i++) {
        double s = (wr(t, 0) - y) / wr(t, 1);
        t -= s;
        if (fabs(s) < 1e-12) break;
    }
    return isfinite(t) ? t : NAN;
}

/* JJG 75 standard type S: E = E_S(t) + a + b t + c t^2 through Zn, Al, Cu */
static double ca, cb, cc;

/* the shortest decimal that reads back as f: the certificate value the user typed */
static double typed(float f) {
    char b[32];
    int p;
    for (p = 1; p < 9; p++) {
        snprintf(b, sizeof b, "%.*g", p, f);
        double d = strtod(b, 0);
        if ((float) d == f) return d;
    }
    return f;
}

J(jboolean, StdCCalc)(JNIEnv *e, jobject o, jfloat zn, jfloat al, jfloat cu, jint set) {
    static const double x[] = {419.527, 660.323, 1084.62};
    double y[3], v[] = {typed(zn), typed(al), typed(cu)};
    int i;
    ca = cb = cc = 0;
    for (i = 0; i < 3; i++) {
        if (!isfinite(v[i])) return JNI_FALSE;
        y[i] = v[i] - tcE(&TCS[0], x[i], 0);
    }
    double s1 = (y[1] - y[0]) / (x[1] - x[0]);
    cc = ((y[2] - y[0]) / (x[2] - x[0]) - s1) / (x[2] - x[1]);
    cb = s1 - cc * (x[0] + x[1]);
    ca = y[0] - cb * x[0] - cc * x[0] * x[0];
    return JNI_TRUE;
}

J(jdouble, GetStdCa)(JNIEnv *e, jobject o) { return ca; }

J(jdouble, GetStdCb)(JNIEnv *e, jobject o) { return cb; }

J(jdouble, GetStdCc)(JNIEnv *e, jobject o) { return cc; }

J(jfloat, GetStdCE)(JNIEnv *e, jobject o, jint i) {
    if (i < 0 || i > 10) return NAN;
    double t = 300 + 100.0 * i;
    return (jfloat) (tcE(&TCS[0], t, 0) + ca + cb * t + cc * t * t);
}

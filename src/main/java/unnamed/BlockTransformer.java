/*
 * Applies one fixed round of bitwise mixing to the integral fields of a shared engine object,
 * rewriting them in place. The transformer keeps only a reference to that engine. transformBlock
 * runs one long straight-line chain of AND, OR, XOR and NOT steps with no branches, shifts or
 * arithmetic, so each bit position of every field changes independently of the others and nothing
 * can overflow. Many fields act both as lasting state and as scratch registers that are
 * overwritten and read again later in the same call, so the order of the statements is the
 * algorithm itself. Each further call applies the round again to the state the previous call left
 * behind.
 */
package unnamed;

import com.google.android.gms.internal.zzbx;

/**
 * Holds one engine and exposes its in-place round through the BlockTransform interface. The
 * instance keeps nothing besides that reference, so transformers built on the same engine read and
 * write the same fields.
 */
public final class BlockTransformer implements BlockTransform {
    /**
     * The engine whose fields every call to transformBlock both reads and overwrites. Any holder
     * of the same engine object sees these updates.
     */
    private zzbx engine;

    /**
     * Can be called only from inside this class, so the public two-argument constructor is the way
     * in. It stores the reference, so the transformer and the caller share one engine object
     * rather than separate copies.
     */
    private BlockTransformer(zzbx engine) {
        this.engine = engine;
    }

    // Mixes the engine's state fields in place with a fixed sequence of bitwise operations; the arrays are not read.
    @Override
    public final void transformBlock(byte[] in, byte[] out) {
        engine.b = engine.A & engine.ao;
        
        engine.b = engine.bJ ^ engine.b;
        
        engine.b = engine.b | engine.Q;
        
        engine.b = engine.b & ~engine.bu;
        
        engine.cv = engine.A & ~engine.e;
        
        engine.cv = engine.Y ^ engine.cv;
        
        engine.bO = engine.cv ^ engine.bO;
        
        engine.b = engine.bO ^ engine.b;
        
        engine.cz = engine.A & ~engine.cz;
        
        engine.cz = engine.cC ^ engine.cz;
        
        engine.bI = engine.cz ^ engine.bI;
        
        engine.cs = engine.bI ^ engine.cs;
        
        engine.bI = engine.A & ~engine.e;
        
        engine.bI = engine.ao ^ engine.bI;
        
        engine.aW = engine.bI ^ engine.aW;
        
        engine.bS = engine.aW ^ engine.bS;
        
        // aW is reused as A & ~Y right after its previous value was folded into bS. S then takes
        // it in, and am takes in S.
        engine.aW = engine.A & ~engine.Y;
        
        engine.S = engine.aW ^ engine.S;
        
        engine.am = engine.S ^ engine.am;
        
        engine.bJ = engine.A & engine.bJ;
        
        engine.bJ = engine.cy ^ engine.bJ;
        
        engine.cm = engine.bJ ^ engine.cm;
        
        engine.bJ = engine.Q & engine.bJ;
        
        engine.bJ = engine.at ^ engine.bJ;
        
        engine.cE = engine.cE ^ engine.A;
        
        engine.cE = engine.Q & ~engine.cE;
        
        engine.cE = engine.bx ^ engine.cE;
        
        engine.cE = engine.bu | engine.cE;
        
        engine.cE = engine.cm ^ engine.cE;
        
        // A cascade of four XORs leaves f equal to the XOR of the incoming f, aE, aX, by and bs.
        // For example bs=1, by=1, aX=0, aE=0 and f=0 give by=0, aX=0, aE=0 and finally f=0.
        engine.by = engine.bs ^ engine.by;
        
        engine.aX = engine.by ^ engine.aX;
        
        engine.aE = engine.aX ^ engine.aE;
        
        engine.f = engine.aE ^ engine.f;
        
        engine.aE = engine.v | engine.f;
        
        engine.aX = engine.L | engine.aE;
        
        engine.by = engine.aE & ~engine.v;
        
        engine.aE = engine.aE & ~engine.L;
        
        engine.aE = engine.f ^ engine.aE;
        
        engine.bs = engine.f & engine.v;
        
        engine.cm = engine.L | engine.bs;
        
        engine.cm = engine.by ^ engine.cm;
        
        engine.cj = engine.cm ^ engine.cj;
        
        // by becomes bs ^ (L | bs), which works out to L & ~bs. With bs=0 and L=1 that is 0 ^ 1 =
        // 1, and with bs=1 it is always 0.
        engine.by = engine.L | engine.bs;
        
        engine.by = engine.bs ^ engine.by;
        
        engine.bx = engine.bs & ~engine.L;
        
        engine.at = engine.L | engine.bs;
        
        engine.at = engine.D & engine.at;
        
        engine.cy = engine.bs & ~engine.L;
        
        engine.cy = engine.bs ^ engine.cy;
        
        engine.cy = engine.D & ~engine.cy;
        
        engine.bs = engine.bY & ~engine.f;
        
        engine.X = engine.bs ^ engine.X;
        
        engine.X = engine.br | engine.X;
        
        // S becomes (bs ^ (H & ~bs)) & ~br, which equals (bs | H) & ~br. For example bs=0, H=1,
        // br=0 gives 0 ^ 1 = 1, and 1 & ~0 = 1.
        engine.S = engine.H & ~engine.bs;
        
        engine.S = engine.bs ^ engine.S;
        
        engine.S = engine.S & ~engine.br;
        
        engine.aW = engine.H & ~engine.bs;
        
        engine.aW = engine.f ^ engine.aW;
        
        engine.X = engine.aW ^ engine.X;
        
        engine.aW = engine.H & ~engine.bs;
        
        engine.bI = engine.f | engine.bs;
        
        engine.ao = engine.bI & ~engine.br;
        
        engine.C = engine.bI ^ engine.C;
        
        engine.cz = engine.bI ^ engine.H;
        
        engine.bI = engine.H & engine.bI;
        
        engine.bI = engine.bs ^ engine.bI;
        
        engine.cC = engine.bI & ~engine.br;
        
        engine.bO = engine.H & ~engine.f;
        
        engine.cv = engine.br | engine.bO;
        
        engine.cv = engine.cz ^ engine.cv;
        
        engine.cv = engine.Z | engine.cv;
        
        engine.cz = engine.f ^ engine.v;
        
        engine.aa = engine.cz & ~engine.L;
        
        engine.aa = engine.f ^ engine.aa;
        
        engine.ck = engine.D & ~engine.cz;
        
        engine.ck = engine.aE ^ engine.ck;
        
        engine.ck = engine.aG & ~engine.ck;
        
        engine.aX = engine.cz ^ engine.aX;
        
        engine.aX = engine.D & ~engine.aX;
        
        engine.aX = engine.aa ^ engine.aX;
        
        engine.aa = engine.cz & ~engine.L;
        
        engine.aa = engine.v ^ engine.aa;
        
        engine.aE = engine.D & ~engine.aa;
        
        engine.aE = engine.f ^ engine.aE;
        
        engine.aE = engine.aG & engine.aE;
        
        engine.aE = engine.cj ^ engine.aE;
        
        engine.aa = engine.D & ~engine.aa;
        
        engine.aa = engine.by ^ engine.aa;
        
        engine.aa = engine.aG & ~engine.aa;
        
        engine.by = engine.D & ~engine.cz;
        
        engine.by = engine.cm ^ engine.by;
        
        engine.by = engine.aG & engine.by;
        
        engine.by = engine.aX ^ engine.by;
        
        // aX becomes br | by and then by becomes by & br. Both read the same by, so the OR has to
        // be computed before by is narrowed.
        engine.aX = engine.br | engine.by;
        
        engine.by = engine.by & engine.br;
        
        // From the updated bx, cy and ck are chained. cy is then rebuilt as aE ^ (br | ck) and
        // folded into be, and ck becomes aE ^ (br & ck) and is folded into ci. be and ci go on to
        // drive large parts of the round.
        engine.bx = engine.cz ^ engine.bx;
        
        engine.cy = engine.bx ^ engine.cy;
        
        engine.ck = engine.cy ^ engine.ck;
        
        engine.cy = engine.br | engine.ck;
        
        engine.cy = engine.aE ^ engine.cy;
        
        engine.be = engine.cy ^ engine.be;
        
        engine.cy = engine.aP ^ engine.be;
        
        engine.ck = engine.br & engine.ck;
        
        engine.ck = engine.aE ^ engine.ck;
        
        engine.ci = engine.ck ^ engine.ci;
        
        engine.bp = engine.ci & engine.bp;
        
        engine.bp = engine.bB ^ engine.bp;
        
        engine.P = engine.bp ^ engine.P;
        
        engine.bp = engine.ci ^ engine.M;
        
        engine.bB = engine.M & engine.ci;
        
        engine.g = engine.ci & ~engine.g;
        
        engine.g = engine.cr ^ engine.g;
        
        engine.aG = engine.g ^ engine.aG;
        
        engine.g = engine.M & ~engine.ci;
        
        engine.cr = engine.M & ~engine.ci;
        
        engine.ag = engine.ci & ~engine.ag;
        
        engine.ag = engine.cq ^ engine.ag;
        
        engine.F = engine.ag ^ engine.F;
        
        engine.ag = engine.M & engine.ci;
        
        engine.aF = engine.aF & ~engine.ci;
        
        engine.aF = engine.cq ^ engine.aF;
        
        engine.aF = engine.aF ^ engine.bY;
        
        engine.at = engine.bx ^ engine.at;
        
        engine.aa = engine.at ^ engine.aa;
        
        engine.aX = engine.aa ^ engine.aX;
        
        engine.I = engine.aX ^ engine.I;
        
        // Each of four fields is masked by I (or ~I) and XORed with a partner, then folded into a
        // target: bS with aq into cf, cs with cE into h, am with aw into V, and bJ with b into v.
        engine.bS = engine.I & engine.bS;
        
        engine.bS = engine.aq ^ engine.bS;
        
        engine.cf = engine.bS ^ engine.cf;
        
        engine.cs = engine.I & engine.cs;
        
        engine.cs = engine.cE ^ engine.cs;
        
        engine.h = engine.cs ^ engine.h;
        
        engine.am = engine.I & ~engine.am;
        
        engine.am = engine.aw ^ engine.am;
        
        engine.V = engine.am ^ engine.V;
        
        engine.am = engine.V & engine.F;
        
        engine.aw = engine.V & engine.F;
        
        engine.cs = engine.V & engine.F;
        
        engine.cE = engine.V & engine.F;
        
        engine.bJ = engine.I & ~engine.bJ;
        
        engine.bJ = engine.b ^ engine.bJ;
        
        engine.v = engine.bJ ^ engine.v;
        
        engine.bJ = engine.aG | engine.v;
        
        engine.by = engine.aa ^ engine.by;
        
        engine.bT = engine.by ^ engine.bT;
        
        engine.bk = engine.bk & engine.bT;
        
        engine.bk = engine.cp ^ engine.bk;
        
        engine.ai = engine.ai & engine.bT;
        
        engine.ai = engine.aT ^ engine.ai;
        
        // c acts as a selector: wherever a bit of c is 1, this term is cleared, so ai takes that
        // bit straight from bk. With c=0 the full aT ^ (ai & bT) term is kept.
        engine.ai = engine.ai & ~engine.c;
        
        engine.ai = engine.bk ^ engine.ai;
        
        engine.bk = engine.bT & ~engine.aD;
        
        engine.bk = engine.ct ^ engine.bk;
        
        engine.bk = engine.bk | engine.c;
        
        engine.ct = engine.bT & ~engine.bM;
        
        engine.ct = engine.t ^ engine.ct;
        
        engine.ct = engine.ct | engine.c;
        
        engine.aQ = engine.bT & ~engine.aQ;
        
        engine.aQ = engine.bM ^ engine.aQ;
        
        engine.aQ = engine.c & engine.aQ;
        
        engine.ae = engine.ae & engine.bT;
        
        engine.ae = engine.O ^ engine.ae;
        
        engine.cp = engine.bT | engine.cp;
        
        engine.cp = engine.aD ^ engine.cp;
        
        engine.bk = engine.cp ^ engine.bk;
        
        engine.aQ = engine.cp ^ engine.aQ;
        
        engine.aY = engine.aY ^ engine.bT;
        
        engine.ct = engine.aY ^ engine.ct;
        
        engine.cl = engine.bT & engine.cl;
        
        engine.cl = engine.aT ^ engine.cl;
        
        engine.cl = engine.cl | engine.c;
        
        engine.cl = engine.ae ^ engine.cl;
        
        engine.ae = engine.t & ~engine.bT;
        
        engine.ae = engine.c | engine.ae;
        
        engine.aT = engine.bT & ~engine.aT;
        
        engine.aT = engine.aR ^ engine.aT;
        
        engine.ae = engine.aT ^ engine.ae;
        
        engine.aT = engine.bT & ~engine.y;
        
        engine.aT = engine.au ^ engine.aT;
        
        engine.aT = engine.aT & ~engine.c;
        
        engine.t = engine.t ^ engine.bT;
        
        engine.aT = engine.t ^ engine.aT;
        
        engine.bG = engine.bT & ~engine.bG;
        
        engine.bG = engine.cc ^ engine.bG;
        
        engine.bG = engine.c | engine.bG;
        
        engine.cB = engine.bT & engine.cB;
        
        engine.cB = engine.cD ^ engine.cB;
        
        engine.bG = engine.cB ^ engine.bG;
        
        engine.cB = engine.H & ~engine.f;
        
        engine.cD = engine.H & ~engine.f;
        
        engine.cD = engine.bs ^ engine.cD;
        
        engine.cD = engine.cD & ~engine.br;
        
        engine.cc = engine.bY | engine.f;
        
        engine.t = engine.H & ~engine.cc;
        
        engine.au = engine.H & ~engine.cc;
        
        engine.au = engine.bs ^ engine.au;
        
        // bs becomes cc ^ (H & ~cc), which is cc | H, so here it equals bY | f | H.
        engine.bs = engine.H & ~engine.cc;
        
        engine.bs = engine.cc ^ engine.bs;
        
        engine.cc = engine.bY & engine.f;
        
        // aR holds f & ~bY. X and cD are built from it with H, br and Z.
        engine.aR = engine.f & ~engine.bY;
        
        engine.cD = engine.aR ^ engine.cD;
        
        engine.cD = engine.Z | engine.cD;
        
        engine.cD = engine.X ^ engine.cD;
        
        engine.X = engine.H & ~engine.aR;
        
        engine.X = engine.aR ^ engine.X;
        
        engine.X = engine.br & ~engine.X;
        
        engine.X = engine.bO ^ engine.X;
        
        engine.X = engine.Z | engine.X;
        
        // bO becomes f & ~aR, which simplifies to f & bY. For f=1 and bY=1, aR is 0 and bO is 1.
        engine.bO = engine.f & ~engine.aR;
        
        engine.aY = engine.br | engine.bO;
        
        engine.aN = engine.bO ^ engine.aN;
        
        engine.cv = engine.aN ^ engine.cv;
        
        engine.aN = engine.H & engine.aR;
        
        engine.aN = engine.aR ^ engine.aN;
        
        engine.cp = engine.aN & engine.br;
        
        engine.cp = engine.bO ^ engine.cp;
        
        engine.cp = engine.Z | engine.cp;
        
        engine.ao = engine.aN ^ engine.ao;
        
        engine.ao = engine.Z | engine.ao;
        
        engine.bO = engine.br | engine.aN;
        
        engine.bO = engine.bI ^ engine.bO;
        
        engine.cp = engine.bO ^ engine.cp;
        
        engine.aY = engine.aN ^ engine.aY;
        
        engine.aY = engine.aY & ~engine.Z;
        
        engine.aN = engine.bY ^ engine.f;
        
        engine.aW = engine.aN ^ engine.aW;
        
        engine.aW = engine.aW & ~engine.br;
        
        engine.aW = engine.bs ^ engine.aW;
        
        engine.aY = engine.aW ^ engine.aY;
        
        engine.aY = engine.bt & ~engine.aY;
        
        engine.aY = engine.cp ^ engine.aY;
        
        engine.bF = engine.aY ^ engine.bF;
        
        engine.aY = engine.A & engine.bF;
        
        engine.aY = engine.aY & ~engine.I;
        
        engine.aY = engine.bb | engine.aY;
        
        engine.cp = engine.k ^ engine.bF;
        
        engine.aW = engine.A & engine.cp;
        
        engine.bs = engine.cp ^ engine.A;
        
        engine.bO = engine.k & ~engine.bF;
        
        engine.bI = engine.A & engine.bO;
        
        engine.bI = engine.k ^ engine.bI;
        
        engine.aD = engine.bI | engine.I;
        
        engine.aD = engine.k ^ engine.aD;
        
        engine.aD = engine.bb | engine.aD;
        
        engine.bM = engine.A & engine.bO;
        
        engine.by = engine.I & ~engine.bM;
        
        engine.by = engine.k ^ engine.by;
        
        engine.aa = engine.I & ~engine.bM;
        
        engine.aa = engine.cp ^ engine.aa;
        
        engine.bM = engine.I & engine.bM;
        
        engine.bM = engine.A ^ engine.bM;
        
        engine.bM = engine.bM & ~engine.bb;
        
        engine.bM = engine.aa ^ engine.bM;
        
        engine.aa = engine.A & ~engine.bO;
        
        engine.aa = engine.bF ^ engine.aa;
        
        // b becomes bF ^ (A & ~bF), which equals bF | A. For example bF=0 and A=1 give 1.
        engine.b = engine.A & ~engine.bF;
        
        engine.b = engine.bF ^ engine.b;
        
        engine.bS = engine.b & ~engine.I;
        
        engine.bS = engine.A ^ engine.bS;
        
        engine.bS = engine.bb | engine.bS;
        
        engine.b = engine.b & ~engine.I;
        
        engine.ct = engine.bF & ~engine.ct;
        
        engine.ct = engine.aQ ^ engine.ct;
        
        engine.L = engine.ct ^ engine.L;
        
        engine.ct = engine.h ^ engine.L;
        
        engine.aQ = engine.h & engine.L;
        
        engine.aq = engine.L & ~engine.aQ;
        
        engine.aX = engine.L & ~engine.h;
        
        engine.at = engine.h | engine.L;
        
        engine.bx = engine.at & ~engine.L;
        
        engine.cq = engine.h & ~engine.L;
        
        engine.cl = engine.bF & ~engine.cl;
        
        engine.cl = engine.bk ^ engine.cl;
        
        engine.aL = engine.cl ^ engine.aL;
        
        engine.cl = engine.bF & engine.k;
        
        engine.cl = engine.A & engine.cl;
        
        engine.cl = engine.bO ^ engine.cl;
        
        engine.cl = engine.I & engine.cl;
        
        engine.bk = engine.k | engine.bF;
        
        engine.ck = engine.A & ~engine.bk;
        
        engine.ck = engine.bO ^ engine.ck;
        
        engine.ck = engine.ck & ~engine.I;
        
        engine.bO = engine.bk ^ engine.A;
        
        engine.cl = engine.bO ^ engine.cl;
        
        engine.aD = engine.cl ^ engine.aD;
        
        engine.aW = engine.bk ^ engine.aW;
        
        engine.aW = engine.aW | engine.I;
        
        engine.aW = engine.bI ^ engine.aW;
        
        engine.ai = engine.bF & ~engine.ai;
        
        engine.ai = engine.bG ^ engine.ai;
        
        engine.ap = engine.ai ^ engine.ap;
        
        engine.ai = engine.A & ~engine.bF;
        
        engine.ai = engine.I & ~engine.ai;
        
        engine.bG = engine.A & engine.bF;
        
        engine.bG = engine.cp ^ engine.bG;
        
        engine.bG = engine.bG | engine.I;
        
        engine.bG = engine.k ^ engine.bG;
        
        engine.bG = engine.bG & ~engine.bb;
        
        engine.bG = engine.aW ^ engine.bG;
        
        engine.bG = engine.c & ~engine.bG;
        
        engine.bG = engine.aD ^ engine.bG;
        
        engine.bE = engine.bG ^ engine.bE;
        
        engine.aT = engine.bF & ~engine.aT;
        
        engine.aT = engine.ae ^ engine.aT;
        
        engine.p = engine.aT ^ engine.p;
        
        engine.aT = engine.bF & ~engine.k;
        
        engine.ae = engine.bF & ~engine.aT;
        
        engine.ae = engine.I & ~engine.ae;
        
        engine.ae = engine.bb | engine.ae;
        
        engine.ae = engine.by ^ engine.ae;
        
        engine.ae = engine.c & ~engine.ae;
        
        engine.b = engine.aT ^ engine.b;
        
        engine.b = engine.bb | engine.b;
        
        engine.b = engine.ck ^ engine.b;
        
        engine.b = engine.c & engine.b;
        
        engine.b = engine.bM ^ engine.b;
        
        engine.N = engine.b ^ engine.N;
        
        engine.b = engine.N & engine.F;
        
        engine.bM = engine.V & engine.b;
        
        engine.bM = engine.N ^ engine.bM;
        
        engine.bM = engine.aL & ~engine.bM;
        
        engine.ck = engine.V & engine.b;
        
        engine.by = engine.V & ~engine.N;
        
        engine.by = engine.F ^ engine.by;
        
        engine.by = engine.by | engine.aL;
        
        engine.bG = engine.N & engine.h;
        
        engine.aD = engine.h & ~engine.bG;
        
        engine.cE = engine.N ^ engine.cE;
        
        engine.aW = engine.V & ~engine.N;
        
        engine.cp = engine.N & ~engine.h;
        
        engine.cl = engine.F ^ engine.N;
        
        engine.bO = engine.V & ~engine.cl;
        
        engine.bO = engine.F ^ engine.bO;
        
        engine.bO = engine.aL & engine.bO;
        
        engine.bO = engine.N ^ engine.bO;
        
        engine.aE = engine.V & ~engine.cl;
        
        engine.aE = engine.b ^ engine.aE;
        
        engine.aE = engine.aE & ~engine.aL;
        
        engine.cz = engine.V & engine.cl;
        
        engine.cm = engine.V & engine.cl;
        
        engine.aw = engine.cl ^ engine.aw;
        
        engine.aw = engine.aw & ~engine.aL;
        
        engine.cj = engine.V & ~engine.cl;
        
        engine.cu = engine.N & engine.p;
        
        engine.cA = engine.F | engine.N;
        
        engine.aW = engine.cA ^ engine.aW;
        
        engine.bh = engine.aW | engine.aL;
        
        engine.bh = engine.cm ^ engine.bh;
        
        engine.bM = engine.aW ^ engine.bM;
        
        engine.cA = engine.V & ~engine.cA;
        
        engine.cA = engine.b ^ engine.cA;
        
        engine.aw = engine.cA ^ engine.aw;
        
        engine.cA = engine.aL & engine.cA;
        
        engine.b = engine.h & ~engine.N;
        
        engine.aW = engine.F & ~engine.N;
        
        engine.cz = engine.aW ^ engine.cz;
        
        engine.by = engine.cz ^ engine.by;
        
        engine.cz = engine.aW | engine.aL;
        
        engine.cw = engine.V & ~engine.aW;
        
        engine.cs = engine.aW ^ engine.cs;
        
        engine.aV = engine.cs & ~engine.aL;
        
        engine.aV = engine.cE ^ engine.aV;
        
        engine.cs = engine.cs & ~engine.aL;
        
        engine.cs = engine.F ^ engine.cs;
        
        // aW is widened to aW | N. ch, cj and cm are each built from this widened value, so the OR
        // has to come first.
        engine.aW = engine.aW | engine.N;
        
        engine.ch = engine.V & engine.aW;
        
        engine.ch = engine.ch & ~engine.aL;
        
        engine.cj = engine.aW ^ engine.cj;
        
        engine.cj = engine.aL & engine.cj;
        
        engine.cj = engine.cm ^ engine.cj;
        
        engine.cm = engine.V & engine.aW;
        
        engine.cm = engine.aW ^ engine.cm;
        
        engine.cm = engine.cm & ~engine.aL;
        
        engine.cm = engine.cE ^ engine.cm;
        
        // cE is reused as N | h, and aW becomes cE & ~h, which is N & ~h.
        engine.cE = engine.N | engine.h;
        
        engine.aW = engine.cE & ~engine.h;
        
        engine.bj = engine.p | engine.aW;
        
        engine.bZ = engine.N & ~engine.F;
        
        engine.ck = engine.bZ ^ engine.ck;
        
        engine.cA = engine.ck ^ engine.cA;
        
        engine.ck = engine.ck & ~engine.aL;
        
        engine.ck = engine.N ^ engine.ck;
        
        engine.cw = engine.bZ ^ engine.cw;
        
        engine.cz = engine.cw ^ engine.cz;
        
        engine.cw = engine.V & engine.bZ;
        
        engine.cw = engine.cl ^ engine.cw;
        
        engine.ch = engine.cw ^ engine.ch;
        
        engine.am = engine.bZ ^ engine.am;
        
        engine.cw = engine.am & ~engine.aL;
        
        engine.cw = engine.bZ ^ engine.cw;
        
        engine.am = engine.am & ~engine.aL;
        
        engine.am = engine.V ^ engine.am;
        
        engine.bZ = engine.N ^ engine.h;
        
        engine.cl = engine.A & engine.aT;
        
        engine.ai = engine.cl ^ engine.ai;
        
        engine.ai = engine.ai & ~engine.bb;
        
        engine.cl = engine.I & ~engine.aT;
        
        engine.cl = engine.bs ^ engine.cl;
        
        engine.ai = engine.cl ^ engine.ai;
        
        engine.ae = engine.ai ^ engine.ae;
        
        engine.ae = engine.ae ^ engine.H;
        
        engine.aT = engine.A & ~engine.aT;
        
        engine.aT = engine.bk ^ engine.aT;
        
        engine.bk = engine.I & ~engine.aT;
        
        engine.bk = engine.aa ^ engine.bk;
        
        engine.bS = engine.bk ^ engine.bS;
        
        engine.bS = engine.c & ~engine.bS;
        
        engine.aT = engine.I & engine.aT;
        
        engine.aT = engine.bI ^ engine.aT;
        
        engine.aY = engine.aT ^ engine.aY;
        
        engine.bS = engine.aY ^ engine.bS;
        
        // T takes in bS. bS and aY both become h & T, and bx is masked by T.
        engine.T = engine.bS ^ engine.T;
        
        engine.bS = engine.h & engine.T;
        
        engine.aY = engine.h & engine.T;
        
        engine.bx = engine.T & ~engine.bx;
        
        engine.t = engine.aN ^ engine.t;
        
        engine.cC = engine.t ^ engine.cC;
        
        engine.cB = engine.aN ^ engine.cB;
        
        engine.S = engine.cB ^ engine.S;
        
        engine.X = engine.S ^ engine.X;
        
        engine.S = engine.H & ~engine.aN;
        
        engine.S = engine.bY ^ engine.S;
        
        engine.S = engine.S & ~engine.Z;
        
        engine.S = engine.au ^ engine.S;
        
        engine.S = engine.bt & ~engine.S;
        
        engine.S = engine.X ^ engine.S;
        
        engine.u = engine.S ^ engine.u;
        
        // S becomes (e | u) & ~e, which is u & ~e. For e=0 and u=1 this gives 1, and with e=1 it
        // is always 0.
        engine.S = engine.e | engine.u;
        
        engine.S = engine.S & ~engine.e;
        
        engine.X = engine.K | engine.S;
        
        engine.X = engine.e ^ engine.X;
        
        engine.au = engine.K | engine.S;
        
        engine.bY = engine.K | engine.S;
        
        engine.cB = engine.K | engine.S;
        
        engine.t = engine.e & ~engine.u;
        
        engine.t = engine.t & ~engine.K;
        
        engine.t = engine.S ^ engine.t;
        
        engine.t = engine.bK & ~engine.t;
        
        engine.S = engine.u & engine.e;
        
        engine.aT = engine.e & ~engine.S;
        
        engine.bI = engine.K | engine.aT;
        
        engine.bI = engine.S ^ engine.bI;
        
        engine.S = engine.u & ~engine.e;
        
        engine.au = engine.S ^ engine.au;
        
        engine.au = engine.bK & ~engine.au;
        
        engine.bk = engine.S & ~engine.K;
        
        engine.bk = engine.bK & ~engine.bk;
        
        engine.S = engine.S & ~engine.K;
        
        engine.S = engine.aT ^ engine.S;
        
        engine.au = engine.S ^ engine.au;
        
        engine.bk = engine.S ^ engine.bk;
        
        engine.S = engine.bK & engine.u;
        
        engine.aT = engine.u ^ engine.e;
        
        engine.bY = engine.aT ^ engine.bY;
        
        engine.S = engine.bY ^ engine.S;
        
        engine.bY = engine.bK & engine.aT;
        
        engine.bY = engine.X ^ engine.bY;
        
        engine.bY = engine.bY & engine.m;
        
        engine.X = engine.K | engine.aT;
        
        engine.X = engine.u ^ engine.X;
        
        engine.t = engine.X ^ engine.t;
        
        engine.bY = engine.t ^ engine.bY;
        
        engine.t = engine.bu & ~engine.bY;
        
        engine.bY = engine.bY & ~engine.bu;
        
        engine.X = engine.K | engine.aT;
        
        engine.X = engine.e ^ engine.X;
        
        engine.aa = engine.bK & ~engine.X;
        
        engine.aa = engine.cB ^ engine.aa;
        
        engine.aa = engine.m & engine.aa;
        
        engine.aa = engine.au ^ engine.aa;
        
        engine.t = engine.aa ^ engine.t;
        
        // al takes in t. Eight pairs are then each masked by al (or ~al) and XORed: cw with ck, bM
        // with cz, aV with cm, cs with ch, aE with aw, bh with cj, cA with by, and am with bO.
        engine.al = engine.t ^ engine.al;
        
        engine.cw = engine.al & engine.cw;
        
        engine.cw = engine.ck ^ engine.cw;
        
        engine.bM = engine.al & engine.bM;
        
        engine.bM = engine.cz ^ engine.bM;
        
        engine.aV = engine.al & ~engine.aV;
        
        engine.aV = engine.cm ^ engine.aV;
        
        engine.cs = engine.al & ~engine.cs;
        
        engine.cs = engine.ch ^ engine.cs;
        
        engine.aE = engine.al & ~engine.aE;
        
        engine.aE = engine.aw ^ engine.aE;
        
        engine.bh = engine.al & engine.bh;
        
        engine.bh = engine.cj ^ engine.bh;
        
        engine.cA = engine.al & ~engine.cA;
        
        engine.cA = engine.by ^ engine.cA;
        
        engine.am = engine.al & engine.am;
        
        engine.am = engine.bO ^ engine.am;
        
        engine.bY = engine.aa ^ engine.bY;
        
        engine.ab = engine.bY ^ engine.ab;
        
        engine.X = engine.bK & ~engine.X;
        
        engine.X = engine.e ^ engine.X;
        
        engine.X = engine.m & ~engine.X;
        
        engine.X = engine.S ^ engine.X;
        
        engine.aT = engine.bK & engine.aT;
        
        engine.aT = engine.bI ^ engine.aT;
        
        engine.aT = engine.m & engine.aT;
        
        engine.aT = engine.bk ^ engine.aT;
        
        engine.bk = engine.bu & ~engine.aT;
        
        engine.bk = engine.X ^ engine.bk;
        
        // l takes in bk. l, P and bE then produce many masks for the bn section.
        engine.l = engine.bk ^ engine.l;
        
        // bk becomes P ^ (l & ~P), which is l | P. For P=0 and l=1 this gives 1.
        engine.bk = engine.l & ~engine.P;
        
        engine.bk = engine.P ^ engine.bk;
        
        engine.bI = engine.l & engine.P;
        
        // S becomes P ^ (l & P), which is P & ~l.
        engine.S = engine.l & engine.P;
        
        engine.S = engine.P ^ engine.S;
        
        engine.bY = engine.S & ~engine.bE;
        
        engine.bY = engine.bI ^ engine.bY;
        
        engine.S = engine.S & ~engine.bE;
        
        engine.bI = engine.l & ~engine.P;
        
        engine.aT = engine.aT & ~engine.bu;
        
        engine.aT = engine.X ^ engine.aT;
        
        engine.aT = engine.aT ^ engine.bt;
        
        engine.X = engine.aT & ~engine.aF;
        
        engine.aa = engine.X | engine.aF;
        
        engine.bO = engine.aT | engine.aF;
        
        engine.by = engine.ap | engine.bO;
        
        engine.cj = engine.ap | engine.bO;
        
        engine.aw = engine.aT ^ engine.aF;
        
        engine.ch = engine.aF & engine.aT;
        
        engine.cm = engine.aF & ~engine.aT;
        
        engine.cj = engine.cm ^ engine.cj;
        
        // cz becomes aF & ~cm, where cm is aF & ~aT, so cz equals aF & aT.
        engine.cz = engine.aF & ~engine.cm;
        
        engine.ck = engine.H & engine.aN;
        
        engine.ck = engine.cc ^ engine.ck;
        
        engine.bv = engine.ck ^ engine.bv;
        
        engine.bv = engine.bv & ~engine.Z;
        
        engine.bv = engine.cC ^ engine.bv;
        
        engine.bv = engine.bt & engine.bv;
        
        engine.bv = engine.cD ^ engine.bv;
        
        engine.bC = engine.bv ^ engine.bC;
        
        engine.bv = engine.a ^ engine.bC;
        
        engine.cD = engine.K | engine.bC;
        
        engine.cC = engine.bC & ~engine.W;
        
        engine.cC = engine.bL ^ engine.cC;
        
        engine.cC = engine.E | engine.cC;
        
        engine.ck = engine.ba & ~engine.bC;
        
        engine.ck = engine.cF ^ engine.ck;
        
        engine.ck = engine.E | engine.ck;
        
        engine.ca = engine.bC & ~engine.ca;
        
        engine.ca = engine.d ^ engine.ca;
        
        engine.cC = engine.ca ^ engine.cC;
        
        engine.ca = engine.bC & engine.o;
        
        engine.ca = engine.s ^ engine.ca;
        
        engine.ca = engine.E | engine.ca;
        
        engine.ca = engine.bv ^ engine.ca;
        
        engine.bL = engine.bC & ~engine.bL;
        
        engine.bL = engine.W ^ engine.bL;
        
        engine.bL = engine.E | engine.bL;
        
        engine.W = engine.bC & engine.ba;
        
        engine.W = engine.ba ^ engine.W;
        
        engine.bv = engine.W & ~engine.E;
        
        engine.bv = engine.W ^ engine.bv;
        
        engine.bv = engine.bv | engine.M;
        
        engine.W = engine.bC & ~engine.aP;
        
        engine.s = engine.be & engine.W;
        
        engine.d = engine.W ^ engine.be;
        
        engine.d = engine.d & engine.K;
        
        engine.d = engine.d & ~engine.cF;
        
        engine.cc = engine.W & engine.K;
        
        engine.cg = engine.bC & ~engine.cg;
        
        engine.cg = engine.bH ^ engine.cg;
        
        engine.r = engine.cg ^ engine.r;
        
        engine.bv = engine.r ^ engine.bv;
        
        // bi takes in bv. bv is then reused as P ^ bi for the l and bE combinations below.
        engine.bi = engine.bv ^ engine.bi;
        
        engine.bv = engine.P ^ engine.bi;
        
        engine.r = engine.bv ^ engine.l;
        
        engine.r = engine.r | engine.bE;
        
        engine.cg = engine.l & ~engine.bv;
        
        engine.bH = engine.l & ~engine.bv;
        
        engine.bH = engine.bv ^ engine.bH;
        
        engine.bH = engine.bH | engine.bE;
        
        engine.t = engine.bi & ~engine.P;
        
        engine.bI = engine.t ^ engine.bI;
        
        engine.bI = engine.bE & engine.bI;
        
        engine.bI = engine.bk ^ engine.bI;
        
        engine.au = engine.bi & ~engine.t;
        
        engine.au = engine.l & ~engine.au;
        
        engine.au = engine.t ^ engine.au;
        
        engine.au = engine.au | engine.bE;
        
        engine.cB = engine.l & engine.t;
        
        engine.cB = engine.cB & ~engine.bE;
        
        engine.ai = engine.t & ~engine.bE;
        
        engine.ai = engine.l ^ engine.ai;
        
        engine.cl = engine.t ^ engine.l;
        
        engine.bs = engine.cl | engine.bE;
        
        engine.bs = engine.bk ^ engine.bs;
        
        engine.bk = engine.l & ~engine.t;
        
        engine.bk = engine.bv ^ engine.bk;
        
        engine.bv = engine.bk | engine.bE;
        
        engine.bk = engine.bk ^ engine.bE;
        
        engine.i = engine.P & ~engine.bi;
        
        engine.cg = engine.i ^ engine.cg;
        
        engine.S = engine.cg ^ engine.S;
        
        engine.cg = engine.bi | engine.i;
        
        engine.aH = engine.l & engine.cg;
        
        engine.aH = engine.i ^ engine.aH;
        
        engine.cx = engine.bE & engine.cg;
        
        engine.cx = engine.cl ^ engine.cx;
        
        engine.cl = engine.l & engine.cg;
        
        engine.cl = engine.t ^ engine.cl;
        
        engine.cl = engine.cl ^ engine.bE;
        
        engine.ce = engine.l & engine.cg;
        
        engine.ce = engine.bi ^ engine.ce;
        
        engine.ce = engine.ce | engine.bE;
        
        engine.i = engine.l & engine.i;
        
        engine.i = engine.t ^ engine.i;
        
        engine.ce = engine.i ^ engine.ce;
        
        engine.i = engine.l & engine.bi;
        
        engine.au = engine.i ^ engine.au;
        
        engine.i = engine.l & engine.bi;
        
        engine.t = engine.P & engine.bi;
        
        engine.i = engine.t ^ engine.i;
        
        engine.bH = engine.i ^ engine.bH;
        
        engine.t = engine.t ^ engine.l;
        
        engine.bv = engine.t ^ engine.bv;
        
        engine.t = engine.bi | engine.P;
        
        engine.t = engine.l & ~engine.t;
        
        engine.t = engine.cg ^ engine.t;
        
        engine.t = engine.t & ~engine.bE;
        
        engine.t = engine.aH ^ engine.t;
        
        engine.aS = engine.bC & ~engine.aS;
        
        engine.aS = engine.aU ^ engine.aS;
        
        engine.aS = engine.aS & ~engine.E;
        
        engine.aU = engine.aP ^ engine.bC;
        
        engine.cc = engine.aU ^ engine.cc;
        
        engine.cc = engine.cF | engine.cc;
        
        engine.aH = engine.be & engine.bC;
        
        engine.cg = engine.aP & engine.bC;
        
        engine.aH = engine.cg ^ engine.aH;
        
        engine.aH = engine.K | engine.aH;
        
        engine.i = engine.be & ~engine.cg;
        
        engine.i = engine.cg ^ engine.i;
        
        engine.i = engine.i & ~engine.cF;
        
        engine.bX = engine.be & ~engine.cg;
        
        engine.bX = engine.W ^ engine.bX;
        
        engine.bX = engine.bX & ~engine.K;
        
        engine.bD = engine.be & ~engine.cg;
        
        engine.bD = engine.bC ^ engine.bD;
        
        engine.bX = engine.bD ^ engine.bX;
        
        engine.d = engine.bX ^ engine.d;
        
        engine.d = engine.bK | engine.d;
        
        engine.bX = engine.be & engine.cg;
        
        engine.bX = engine.W ^ engine.bX;
        
        engine.bX = engine.bX & ~engine.K;
        
        engine.bD = engine.bC & ~engine.cg;
        
        engine.bD = engine.be & ~engine.bD;
        
        engine.bU = engine.be & engine.cg;
        
        engine.bU = engine.K | engine.bU;
        
        engine.bU = engine.aU ^ engine.bU;
        
        engine.i = engine.bU ^ engine.i;
        
        engine.d = engine.i ^ engine.d;
        
        engine.bn = engine.d ^ engine.bn;
        
        engine.aa = engine.bn & engine.aa;
        
        engine.aa = engine.cm ^ engine.aa;
        
        engine.aa = engine.ap | engine.aa;
        
        engine.d = engine.bn & ~engine.cm;
        
        engine.d = engine.cm ^ engine.d;
        
        engine.i = engine.ap | engine.d;
        
        engine.bU = engine.bn & ~engine.cm;
        
        engine.aU = engine.bn & engine.cm;
        
        engine.aU = engine.aF ^ engine.aU;
        
        engine.au = engine.bn & engine.au;
        
        engine.au = engine.bv ^ engine.au;
        
        engine.bv = engine.bn & engine.aT;
        
        engine.bv = engine.aw ^ engine.bv;
        
        engine.bQ = engine.ap | engine.bv;
        
        engine.bw = engine.ap | engine.bv;
        
        engine.an = engine.bn & engine.aw;
        
        engine.by = engine.an ^ engine.by;
        
        engine.an = engine.bn & engine.X;
        
        engine.bN = engine.bn & engine.aT;
        
        engine.bN = engine.bN & ~engine.ap;
        
        engine.bN = engine.aU ^ engine.bN;
        
        engine.r = engine.bn & ~engine.r;
        
        engine.r = engine.ai ^ engine.r;
        
        engine.r = engine.cf & engine.r;
        
        engine.X = engine.X ^ engine.bn;
        
        engine.X = engine.ap | engine.X;
        
        engine.X = engine.d ^ engine.X;
        
        engine.d = engine.bn & engine.cm;
        
        engine.d = engine.cm ^ engine.d;
        
        engine.d = engine.d & ~engine.ap;
        
        engine.ai = engine.ap & ~engine.bn;
        
        engine.cm = engine.bn & engine.cm;
        
        engine.cm = engine.aT ^ engine.cm;
        
        engine.cm = engine.ap | engine.cm;
        
        engine.aU = engine.bn & ~engine.aT;
        
        engine.aU = engine.aF ^ engine.aU;
        
        engine.aM = engine.aU & engine.ap;
        
        engine.aM = engine.bv ^ engine.aM;
        
        engine.bw = engine.aU ^ engine.bw;
        
        engine.ch = engine.bn & engine.ch;
        
        engine.ch = engine.bO ^ engine.ch;
        
        engine.bQ = engine.ch ^ engine.bQ;
        
        engine.ch = engine.bn & ~engine.aF;
        
        engine.ch = engine.aT ^ engine.ch;
        
        engine.cm = engine.ch ^ engine.cm;
        
        engine.ce = engine.bn & ~engine.ce;
        
        engine.ce = engine.t ^ engine.ce;
        
        engine.ch = engine.bn & ~engine.aT;
        
        engine.ch = engine.bO ^ engine.ch;
        
        engine.cB = engine.bn & ~engine.cB;
        
        engine.cB = engine.bk ^ engine.cB;
        
        engine.r = engine.cB ^ engine.r;
        
        engine.o = engine.r ^ engine.o;
        
        engine.r = engine.bn & ~engine.aw;
        
        engine.r = engine.cz ^ engine.r;
        
        engine.r = engine.ap | engine.r;
        
        engine.r = engine.ch ^ engine.r;
        
        engine.ch = engine.bn & engine.aT;
        
        engine.ch = engine.aT ^ engine.ch;
        
        engine.i = engine.ch ^ engine.i;
        
        engine.cl = engine.cl | engine.bn;
        
        engine.cl = engine.t ^ engine.cl;
        
        engine.bH = engine.bn & ~engine.bH;
        
        engine.bH = engine.bI ^ engine.bH;
        
        engine.bH = engine.bH & engine.cf;
        
        engine.bH = engine.au ^ engine.bH;
        
        // bb takes in bH, after bb was read throughout the bF section above.
        engine.bb = engine.bH ^ engine.bb;
        
        engine.S = engine.bn & engine.S;
        
        engine.S = engine.bY ^ engine.S;
        
        engine.S = engine.cf & ~engine.S;
        
        engine.S = engine.ce ^ engine.S;
        
        engine.S = engine.S ^ engine.ay;
        
        // ce takes the bitwise complement of S, right after S takes in ay.
        engine.ce = ~engine.S;
        
        engine.bs = engine.bn & ~engine.bs;
        
        engine.bs = engine.cx ^ engine.bs;
        
        engine.bs = engine.cf & ~engine.bs;
        
        engine.bs = engine.cl ^ engine.bs;
        
        engine.bs = engine.bs ^ engine.K;
        
        engine.cl = ~engine.bs;
        
        engine.aw = engine.aw ^ engine.bn;
        
        engine.aa = engine.aw ^ engine.aa;
        
        engine.bR = engine.bC & engine.bR;
        
        engine.bR = engine.cF ^ engine.bR;
        
        engine.bL = engine.bR ^ engine.bL;
        
        engine.bL = engine.M | engine.bL;
        
        engine.bR = engine.be & engine.bC;
        
        engine.bR = engine.bC ^ engine.bR;
        
        engine.bR = engine.bR & ~engine.K;
        
        engine.bR = engine.aP ^ engine.bR;
        
        engine.bR = engine.cF | engine.bR;
        
        engine.aw = engine.be & ~engine.bC;
        
        engine.aw = engine.aw & ~engine.K;
        
        engine.a = engine.bC & ~engine.a;
        
        engine.a = engine.B ^ engine.a;
        
        engine.ck = engine.a ^ engine.ck;
        
        engine.bL = engine.ck ^ engine.bL;
        
        engine.Z = engine.bL ^ engine.Z;
        
        engine.bL = engine.Z & ~engine.ae;
        
        engine.ck = engine.Z & ~engine.ae;
        
        engine.av = engine.bC & ~engine.av;
        
        engine.av = engine.ba ^ engine.av;
        
        engine.av = engine.av & ~engine.E;
        
        engine.bA = engine.bC & ~engine.bA;
        
        engine.bA = engine.af ^ engine.bA;
        
        engine.aS = engine.bA ^ engine.aS;
        
        engine.aS = engine.aS & ~engine.M;
        
        engine.aS = engine.cC ^ engine.aS;
        
        // ad takes in aS. ad masks four pair results, which are folded into bu, am, aI and k. The
        // complements of three of them are stored in cs, aE and cw.
        engine.ad = engine.aS ^ engine.ad;
        
        engine.cs = engine.ad & ~engine.cs;
        
        engine.cs = engine.cA ^ engine.cs;
        
        engine.bu = engine.cs ^ engine.bu;
        
        engine.cs = ~engine.bu;
        
        engine.am = engine.ad & engine.am;
        
        engine.am = engine.aE ^ engine.am;
        
        engine.am = engine.am ^ engine.cF;
        
        engine.aE = ~engine.am;
        
        engine.cw = engine.ad & ~engine.cw;
        
        engine.cw = engine.bh ^ engine.cw;
        
        engine.aI = engine.cw ^ engine.aI;
        
        engine.cw = ~engine.aI;
        
        engine.aV = engine.ad & engine.aV;
        
        engine.aV = engine.bM ^ engine.aV;
        
        engine.k = engine.aV ^ engine.k;
        
        engine.aV = engine.bC ^ engine.be;
        
        engine.aH = engine.aV ^ engine.aH;
        
        engine.aV = engine.aP | engine.bC;
        
        engine.bM = engine.be & ~engine.aV;
        
        engine.bM = engine.cg ^ engine.bM;
        
        engine.cg = engine.be & engine.aV;
        
        engine.cg = engine.aV ^ engine.cg;
        
        engine.cg = engine.K | engine.cg;
        
        engine.cg = engine.bM ^ engine.cg;
        
        engine.s = engine.aV ^ engine.s;
        
        engine.s = engine.s & ~engine.cF;
        
        engine.s = engine.cg ^ engine.s;
        
        engine.cg = engine.be & ~engine.aV;
        
        engine.cg = engine.aP ^ engine.cg;
        
        engine.cg = engine.cg & ~engine.K;
        
        engine.cg = engine.cy ^ engine.cg;
        
        engine.cc = engine.cg ^ engine.cc;
        
        engine.cg = engine.be & ~engine.aV;
        
        engine.cg = engine.W ^ engine.cg;
        
        engine.cg = engine.cg & engine.K;
        
        engine.cg = engine.aP ^ engine.cg;
        
        engine.bR = engine.cg ^ engine.bR;
        
        engine.bR = engine.bR | engine.bK;
        
        engine.bR = engine.s ^ engine.bR;
        
        engine.f = engine.bR ^ engine.f;
        
        engine.bR = engine.f & ~engine.aG;
        
        engine.s = engine.f & ~engine.ae;
        
        engine.cg = engine.f & ~engine.s;
        
        engine.cg = engine.Z & ~engine.cg;
        
        engine.ck = engine.s ^ engine.ck;
        
        engine.W = engine.s ^ engine.Z;
        
        engine.cy = engine.Z & engine.s;
        
        engine.bM = engine.Z & engine.s;
        
        engine.bh = engine.f & ~engine.aG;
        
        engine.bh = engine.v ^ engine.bh;
        
        engine.cA = engine.f & ~engine.v;
        
        engine.aS = engine.f ^ engine.v;
        
        engine.cC = engine.aG | engine.aS;
        
        engine.bA = engine.aS & ~engine.aG;
        
        engine.af = engine.aG | engine.aS;
        
        engine.ba = engine.aS & ~engine.aG;
        
        engine.a = engine.Z & engine.f;
        
        engine.cx = engine.Z & ~engine.f;
        
        engine.bY = engine.aG | engine.f;
        
        engine.bY = engine.aS ^ engine.bY;
        
        engine.aS = engine.v | engine.f;
        
        engine.bH = engine.aG | engine.aS;
        
        engine.aS = engine.aS & ~engine.v;
        
        engine.au = engine.aG | engine.aS;
        
        engine.bH = engine.aS ^ engine.bH;
        
        engine.aS = engine.Z & engine.f;
        
        engine.bI = engine.Z & ~engine.f;
        
        engine.t = engine.ae | engine.f;
        
        engine.ch = engine.t ^ engine.Z;
        
        engine.cz = engine.Z & ~engine.t;
        
        engine.cz = engine.ae ^ engine.cz;
        
        engine.cB = engine.Z & ~engine.t;
        
        engine.bL = engine.t ^ engine.bL;
        
        engine.bL = engine.aT & ~engine.bL;
        
        engine.t = engine.Z & ~engine.f;
        
        engine.t = engine.s ^ engine.t;
        
        // bk holds f & v, and bO becomes v & ~bk, which is v & ~f.
        engine.bk = engine.f & engine.v;
        
        engine.bO = engine.v & ~engine.bk;
        
        engine.cC = engine.bO ^ engine.cC;
        
        engine.ba = engine.bO ^ engine.ba;
        
        engine.aU = engine.aG | engine.bO;
        
        engine.aU = engine.bO ^ engine.aU;
        
        engine.bJ = engine.bk ^ engine.bJ;
        
        engine.bk = engine.ae & ~engine.f;
        
        engine.bO = engine.Z & ~engine.bk;
        
        engine.cg = engine.bk ^ engine.cg;
        
        engine.aS = engine.bk ^ engine.aS;
        
        engine.bM = engine.bk ^ engine.bM;
        
        engine.bv = engine.bk | engine.f;
        
        engine.cy = engine.bv ^ engine.cy;
        
        engine.bO = engine.bv ^ engine.bO;
        
        engine.bO = engine.aT & engine.bO;
        
        engine.bv = engine.Z & ~engine.bk;
        
        engine.bv = engine.bk ^ engine.bv;
        
        engine.as = engine.Z & engine.bk;
        
        engine.as = engine.s ^ engine.as;
        
        engine.bI = engine.bk ^ engine.bI;
        
        engine.cb = engine.bk ^ engine.Z;
        
        engine.aK = engine.Z & engine.f;
        
        engine.aK = engine.ae ^ engine.aK;
        
        engine.aJ = engine.ae ^ engine.f;
        
        engine.R = engine.Z & engine.aJ;
        
        engine.R = engine.ae ^ engine.R;
        
        engine.aO = engine.aJ ^ engine.Z;
        
        engine.cx = engine.aJ ^ engine.cx;
        
        engine.aJ = engine.v & ~engine.f;
        
        engine.bR = engine.aJ ^ engine.bR;
        
        engine.ar = engine.f ^ engine.aG;
        
        engine.aV = engine.aV & ~engine.bC;
        
        // K takes in aV, which is now aP & ~bC, ahead of the bD, bX and cc mixes that produce its
        // final value.
        engine.K = engine.K | engine.aV;
        
        engine.K = engine.bD ^ engine.K;
        
        engine.K = engine.K & ~engine.cF;
        
        engine.bD = engine.be & ~engine.bC;
        
        engine.bD = engine.bC ^ engine.bD;
        
        engine.bX = engine.bD ^ engine.bX;
        
        engine.K = engine.bX ^ engine.K;
        
        engine.K = engine.K & ~engine.bK;
        
        engine.K = engine.cc ^ engine.K;
        
        // bl takes in K. K is then reused as aL & ~bl. bD and bf hold the same value, and bX and
        // bo both hold bl | aL.
        engine.bl = engine.K ^ engine.bl;
        
        engine.K = engine.aL & ~engine.bl;
        
        engine.cc = engine.aL ^ engine.bl;
        
        engine.bX = engine.bl | engine.aL;
        
        engine.bD = engine.aL & ~engine.bl;
        
        engine.bo = engine.bl | engine.aL;
        
        engine.bf = engine.aL & ~engine.bl;
        
        // J becomes aL ^ (aL & ~bl), which is aL & bl. It is then gated by bi and cleared in bE.
        engine.J = engine.aL & ~engine.bl;
        
        engine.J = engine.aL ^ engine.J;
        
        engine.J = engine.J & engine.bi;
        
        engine.J = engine.bE & ~engine.J;
        
        engine.aA = engine.bC & ~engine.aA;
        
        engine.aA = engine.B ^ engine.aA;
        
        engine.av = engine.aA ^ engine.av;
        
        engine.av = engine.av | engine.M;
        
        engine.av = engine.ca ^ engine.av;
        
        // D takes in av. The rest of the round mixes D with at, L, T, h, ab and cq.
        engine.D = engine.av ^ engine.D;
        
        engine.av = engine.at & ~engine.D;
        
        engine.av = engine.L ^ engine.av;
        
        engine.av = engine.T | engine.av;
        
        engine.ca = engine.cq & ~engine.D;
        
        engine.ca = engine.cq ^ engine.ca;
        
        engine.aA = engine.ca & ~engine.T;
        
        engine.cA = engine.cA & engine.D;
        
        engine.cA = engine.aU ^ engine.cA;
        
        engine.cA = engine.L & engine.cA;
        
        engine.B = engine.D | engine.at;
        
        engine.B = engine.h ^ engine.B;
        
        engine.B = engine.T & ~engine.B;
        
        engine.bA = engine.D & ~engine.bA;
        
        engine.bA = engine.bH ^ engine.bA;
        
        engine.bH = engine.aX & ~engine.D;
        
        engine.bV = engine.D | engine.L;
        
        engine.bV = engine.L ^ engine.bV;
        
        engine.aA = engine.bV ^ engine.aA;
        
        engine.bS = engine.bV ^ engine.bS;
        
        engine.bS = engine.ab & ~engine.bS;
        
        engine.bS = engine.aA ^ engine.bS;
        
        engine.bV = engine.bV & ~engine.T;
        
        engine.aA = engine.D | engine.h;
        
        engine.bg = engine.T & ~engine.aA;
        
        engine.bg = engine.aX ^ engine.bg;
        
        engine.bg = engine.ab & engine.bg;
        
        engine.n = engine.T & ~engine.aA;
        
        engine.n = engine.bH ^ engine.n;
        
        engine.bg = engine.n ^ engine.bg;
        
        engine.aA = engine.T & ~engine.aA;
        
        engine.aA = engine.L ^ engine.aA;
        
        engine.aA = engine.ab & ~engine.aA;
        
        // aq widens to D | aq with aq still L & ~h, and is then XORed with at.
        engine.aq = engine.D | engine.aq;
        
        engine.aq = engine.at ^ engine.aq;
        
        engine.bx = engine.aq ^ engine.bx;
        
        engine.aA = engine.bx ^ engine.aA;
        
        engine.bx = engine.ct ^ engine.D;
        
        engine.bV = engine.bx ^ engine.bV;
        
        engine.cC = engine.cC & ~engine.D;
        
        engine.cC = engine.aU ^ engine.cC;
        
        engine.cC = engine.L & ~engine.cC;
        
        engine.aU = engine.aQ & ~engine.D;
        
        engine.aU = engine.cq ^ engine.aU;
        
        engine.aY = engine.aU ^ engine.aY;
        
        engine.aY = engine.ab & engine.aY;
        
        engine.av = engine.aU ^ engine.av;
        
        engine.aQ = engine.aQ & ~engine.D;
        
        engine.aQ = engine.T & ~engine.aQ;
        
        engine.aQ = engine.bx ^ engine.aQ;
        
        engine.bh = engine.D & engine.bh;
        
        engine.bh = engine.ar ^ engine.bh;
        
        engine.ar = engine.T | engine.D;
        
        engine.aY = engine.ar ^ engine.aY;
        
        engine.af = engine.D | engine.af;
        
        engine.af = engine.aJ ^ engine.af;
        
        engine.af = engine.L & engine.af;
        
        engine.af = engine.bh ^ engine.af;
        
        engine.aJ = engine.D & engine.aJ;
        
        engine.aJ = engine.au ^ engine.aJ;
        
        engine.aJ = engine.L & ~engine.aJ;
        
        engine.aJ = engine.bA ^ engine.aJ;
        
        engine.bA = engine.cq & ~engine.D;
        
        engine.bA = engine.ct ^ engine.bA;
        
        engine.bA = engine.bA & ~engine.T;
        
        engine.bA = engine.ca ^ engine.bA;
        
        engine.bA = engine.ab & ~engine.bA;
        
        engine.bR = engine.D & engine.bR;
        
        engine.bR = engine.bY ^ engine.bR;
        
        engine.cC = engine.bR ^ engine.cC;
        
        engine.ba = engine.D & ~engine.ba;
        
        engine.ba = engine.bJ ^ engine.ba;
        
        engine.cA = engine.ba ^ engine.cA;
        
        engine.ba = engine.at & ~engine.D;
        
        engine.ba = engine.aX ^ engine.ba;
        
        engine.ba = engine.ba & ~engine.T;
        
        engine.ba = engine.bx ^ engine.ba;
        
        engine.bA = engine.ba ^ engine.bA;
        
        engine.ct = engine.D | engine.ct;
        
        engine.ct = engine.at ^ engine.ct;
        
        engine.B = engine.ct ^ engine.B;
        
        engine.B = engine.ab & ~engine.B;
        
        engine.B = engine.bV ^ engine.B;
        
        engine.bV = engine.h & ~engine.D;
        
        engine.bV = engine.h ^ engine.bV;
        
        engine.bV = engine.bV & ~engine.T;
        
        engine.bV = engine.D ^ engine.bV;
        
        engine.bV = engine.ab & engine.bV;
        
        engine.bV = engine.av ^ engine.bV;
        
        // cq is narrowed by D and T, masked by ab, and XORed with aQ, so its earlier reads must
        // stay above.
        engine.cq = engine.cq & ~engine.D;
        
        engine.cq = engine.cq & engine.T;
        
        engine.cq = engine.ab & ~engine.cq;
        
        engine.cq = engine.aQ ^ engine.cq;
        
        engine.aQ = engine.aP & ~engine.bC;
        
        engine.aQ = engine.be & engine.aQ;
        
        engine.cD = engine.aQ ^ engine.cD;
        
        engine.cD = engine.cF | engine.cD;
        
        engine.cD = engine.aV ^ engine.cD;
        
        engine.cD = engine.cD & ~engine.bK;
        
        engine.aw = engine.aQ ^ engine.aw;
        
        engine.aw = engine.cF | engine.aw;
        
        engine.aw = engine.aH ^ engine.aw;
        
        engine.cD = engine.aw ^ engine.cD;
        
        // x takes in cD, which combines the aQ, cF, bK and aH terms built from be and bC.
        engine.x = engine.cD ^ engine.x;
        
        engine.aN = engine.H & ~engine.aN;
    }

    /**
     * Public way to build a transformer. It delegates to the private constructor, so the engine
     * reference is stored in one place.
     */
    public BlockTransformer(zzbx engine, byte flag) {
        this(engine);
    }
}

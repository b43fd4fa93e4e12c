/*
 * Runs a fixed boolean network over the fields of a shared zzbx object each time permute is
 * called. The class keeps only a reference to that object, so every result is left in its fields,
 * where any other code holding the same reference can see it. The method body is straight-line
 * code made of AND, OR, XOR and AND-NOT updates. Many fields act as scratch values that are
 * overwritten several times, so each statement depends on the exact order of the writes before it.
 * No arithmetic is used, so among fields of one width each bit position is computed without
 * carries from its neighbours.
 */
package unnamed;

import com.google.android.gms.internal.zzbx;

/**
 * Holds no state of its own apart from the zzbx reference; permute, required by BlockTransform,
 * leaves its output in that shared object rather than returning a value.
 */
public final class BitslicePermutation implements BlockTransform {

    /**
     * In the shown code this is assigned only by the private constructor. Java stores the
     * reference, not a copy, so writes made by permute land in the caller's object. If this is
     * null, the first statement of permute throws NullPointerException.
     */
    private zzbx state;

    /**
     * Stores the given reference unchanged; the public constructor reaches this through
     * this(state).
     */
    private BitslicePermutation(zzbx state) {
        this.state = state;
    }

    /**
     * Delegates to the private constructor, which stores state.
     */
    public BitslicePermutation(zzbx state, byte marker) {
        this(state);
    }

    // Applies a fixed boolean network to the shared bitsliced state; the arrays are not read or written.
    @Override
    public final void permute(byte[] from, byte[] to) {
        // The first chain folds four fields into ap, then passes the result on through am into T.
        // Example with four-bit values: ap=1100 and I=1010 give 0100; XOR with bJ=0011 gives 0111;
        // OR with bb=1000 gives 1111; XOR with ar=0101 gives 1010, which is then XORed into am.
        this.state.ap &= ~this.state.I;
        this.state.ap ^= this.state.bJ;
        this.state.ap |= this.state.bb;
        this.state.ap ^= this.state.ar;
        this.state.am ^= this.state.ap;
        this.state.T ^= this.state.am;

        this.state.bk |= this.state.c;
        this.state.bk ^= this.state.aQ;

        this.state.bk |= this.state.I;
        this.state.bk ^= this.state.bW;

        // The AND with k clears every bit where k is 0, so in those bits aS ends equal to bL, and
        // R is XORed with bL alone.
        this.state.aS ^= this.state.bk;
        this.state.aS &= this.state.k;
        this.state.aS ^= this.state.bL;
        this.state.R  ^= this.state.aS;

        // E takes the combined aA before aA is overwritten with E & a. The XORed aA value survives
        // only inside E, so these two updates must stay ahead of the rewrite.
        this.state.aA ^= this.state.bm;
        this.state.E  ^= this.state.aA;
        this.state.aA = this.state.E & this.state.a;
        // Products of ak, ac and a with the fresh aA. aS and bL receive the same expression, ak &
        // aA; bL is then turned at once into ac & ~(ak & aA).
        this.state.bm = this.state.ak & ~this.state.aA;
        this.state.aS = this.state.ak & this.state.aA;
        this.state.bL = this.state.ak & this.state.aA;
        this.state.bL = this.state.ac & ~this.state.bL;
        this.state.bk = this.state.ac & this.state.aA;
        // bW is set here and read by four identical ak & ~bW expressions, into aQ, am, ap and
        // finally bW itself. The self-overwrite comes last, so the three earlier copies see the
        // value written here; moving it up would change all of them.
        this.state.bW = this.state.a & ~this.state.aA;
        this.state.aQ = this.state.ak & ~this.state.bW;
        this.state.am = this.state.ak & ~this.state.bW;
        this.state.am ^= this.state.E;
        this.state.ap = this.state.ak & ~this.state.bW;
        this.state.ap ^= this.state.aA;
        this.state.ap |= this.state.ac;
        this.state.bW = this.state.ak & ~this.state.bW;
        // ar is a three-way XOR of (E | ce), ch and M. bJ then folds in a masked term: after the
        // AND with ~g, bJ equals ar exactly in every bit where g is 1.
        this.state.ar = this.state.E | this.state.ce;
        this.state.ar ^= this.state.ch;
        this.state.ar ^= this.state.M;
        this.state.bJ = this.state.be & ~this.state.E;
        this.state.bJ  &= this.state.M;
        this.state.bJ  ^= this.state.ch;
        this.state.bJ  &= ~this.state.g;
        this.state.bJ  ^= this.state.ar;
        // ar is reused as scratch, and its previous value survives only inside bJ. ce still holds
        // its incoming value here; it is replaced later by E ^ ak.
        this.state.ar = this.state.ce & ~this.state.E;
        this.state.ar ^= this.state.ah;
        this.state.ar  &= this.state.M;
        // ak & ~aT and aT share no set bits, so their XOR equals ak | aT, and aJ becomes ac & ~(ak
        // | aT). Example: ak=0110 and aT=1100 give 0010 ^ 1100 = 1110.
        this.state.aT = this.state.E | this.state.a;
        this.state.aJ = this.state.ak & ~this.state.aT;
        this.state.aJ ^= this.state.aT;
        this.state.aJ = this.state.ac & ~this.state.aJ;
        // bh is XORed into bk before bh itself is masked by ac. bk therefore receives the unmasked
        // value, and bh keeps only the bits where ac is set.
        this.state.bh = this.state.ak & this.state.aT;
        this.state.bh  ^= this.state.E;
        this.state.bk ^= this.state.bh;
        this.state.bk |= this.state.M;
        this.state.bh  &= this.state.ac;
        // cg and bm consume the older aT first; only then is aT rebuilt as bm ^ ac.
        this.state.cg = this.state.aT | this.state.ac;
        this.state.bm ^= this.state.aT;
        this.state.aT = this.state.bm ^ this.state.ac;
        // s = E & ~a is a shared term: it enters bW, bA, aS and bm before it is reduced by ak. bA
        // is assigned twice, and its first value, s ^ ak, is used only for bh.
        this.state.s = this.state.E & ~this.state.a;
        this.state.bW ^= this.state.s;
        this.state.bW &= ~this.state.ac;
        this.state.bW ^= this.state.bX;
        this.state.bA = this.state.s ^ this.state.ak;
        this.state.bh ^= this.state.bA;
        this.state.bA = this.state.s & ~this.state.ac;
        this.state.bA ^= this.state.bm;
        this.state.bA |= this.state.M;
        // The bm chain ends with an XOR by aT, which still holds bm ^ ac from above; aT is
        // replaced by E ^ a only after this.
        this.state.aS ^= this.state.s;
        this.state.bm = this.state.ak & this.state.s;
        this.state.bm ^= this.state.aA;
        this.state.bm  = this.state.ac & ~this.state.bm;
        this.state.bm ^= this.state.aS;
        this.state.bm  &= ~this.state.M;
        this.state.bm ^= this.state.aT;
        // s is narrowed to s & ak only after every read of the wider value, and is then combined
        // with the new aT = E ^ a.
        this.state.s  &= this.state.ak;
        this.state.aT  = this.state.E ^ this.state.a;
        this.state.s  ^= this.state.aT;
        this.state.ap ^= this.state.s;
        this.state.ap &= ~this.state.M;
        this.state.aS  = this.state.ak & this.state.aT;
        this.state.aS ^= this.state.aA;
        this.state.aV  = this.state.ak & ~this.state.aT;
        this.state.aV ^= this.state.aA;
        // ai & ~E followed by an XOR with ai gives ai & E, because x ^ (x & ~y) = x & y. Example:
        // ai=1100 and E=1010 give ai & ~E = 0100, and 1100 ^ 0100 = 1000, which is ai & E.
        this.state.aA  = this.state.ai & ~this.state.E;
        this.state.aA  = this.state.ai ^ this.state.aA;
        this.state.aA &= this.state.M;
        // The XOR, AND-NOT g, XOR sequence selects per bit. Where g is 1 the masked term is
        // cleared and the result is E. Where g is 0 the two E terms cancel and the result is the
        // M-masked ai & E. aA then keeps the part of o outside that selection.
        this.state.aA  = this.state.E ^ this.state.aA;
        this.state.aA &= ~this.state.g;
        this.state.aA  = this.state.E ^ this.state.aA;
        this.state.aA  = this.state.o & ~this.state.aA;

        // bR = a & ~E is the mirror of the earlier s = E & ~a; together with E & a, the two split
        // E | a into three disjoint parts. ak & bR is computed three times, into bO and twice into
        // aV, because each copy is then changed differently.
        this.state.bR  = this.state.a & ~this.state.E;
        this.state.bO  = this.state.ak & this.state.bR;
        this.state.ao  = this.state.ac & ~this.state.bO;
        this.state.ao ^= this.state.am;
        this.state.ao |= this.state.M;
        this.state.ao ^= this.state.bh;
        this.state.bO  = this.state.ac & this.state.bO;
        this.state.bO ^= this.state.aV;
        this.state.aV  = this.state.ak & this.state.bR;
        this.state.aV ^= this.state.aT;
        this.state.bL ^= this.state.aV;
        this.state.bL |= this.state.M;
        this.state.aV  = this.state.ak & this.state.bR;
        this.state.aV ^= this.state.bR;
        this.state.aV  = this.state.ac & this.state.aV;
        this.state.aV ^= this.state.s;
        this.state.bA ^= this.state.aV;
        // After the AND with U, bits where U is 0 reduce to ao, so bA takes ao there and the
        // masked sum elsewhere.
        this.state.bA  = this.state.U & this.state.bA;
        this.state.bA ^= this.state.ao;
        // br is a persistent field updated by XOR. Its new value at once sets bits in cf and
        // clears bits in ay, and it is reused throughout the Z and J blocks further down, so this
        // update must come before them.
        this.state.br ^= this.state.bA;
        this.state.cf |= this.state.br;
        this.state.ay &= ~this.state.br;
        this.state.bA  = this.state.br | this.state.cb;
        this.state.ao  = this.state.ac & this.state.bR;
        this.state.ao ^= this.state.bX;
        this.state.ao  = this.state.ao & ~this.state.M;
        this.state.ao ^= this.state.bO;
        this.state.ao  = this.state.U & ~this.state.ao;
        this.state.ao ^= this.state.bm;
        // j receives the accumulated ao and then drives the next block together with bE, bl and
        // aL. bm and bO both get the same expression, j & bE & ~bl.
        this.state.j  ^= this.state.ao;
        this.state.ao  = this.state.j & this.state.bE;
        this.state.bm  = this.state.ao & ~this.state.bl;
        this.state.bO  = this.state.ao & ~this.state.bl;
        this.state.bH ^= this.state.ao;
        // With ao = j & ~bE, bX = (ao & ~bl) ^ ao equals ao & bl, by the x ^ (x & ~y) identity.
        // Example: ao=1110 and bl=0101 give 1010 ^ 1110 = 0100.
        this.state.ao  = this.state.j & ~this.state.bE;
        this.state.bX  = this.state.ao & ~this.state.bl;
        this.state.bX ^= this.state.ao;
        this.state.aV = this.state.ao ^ this.state.bl;
        this.state.s = this.state.aL & ~this.state.aV;
        this.state.aT = this.state.aL & this.state.aV;
        this.state.aT ^= this.state.bH;
        // ao is narrowed by aL only after its wider value has fed bX, aV and s.
        this.state.ao  = this.state.ao & this.state.aL;
        this.state.ao ^= this.state.bX;
        // bX is reset to bE ^ j only after its earlier value has been folded into ao; bH and bV
        // then read the new value.
        this.state.bX = this.state.bE ^ this.state.j;
        this.state.bH = this.state.bX & ~this.state.aL;
        this.state.bV ^= this.state.bX;
        this.state.bh  = this.state.aL & this.state.bV;
        this.state.am  = this.state.aL & ~this.state.bV;
        this.state.am ^= this.state.j;
        // aw = bE | j, so aw & ~j equals bE & ~j; the same quantity is computed again, directly,
        // into bV further down.
        this.state.aw = this.state.bE | this.state.j;
        this.state.bu = this.state.aw & ~this.state.j;
        this.state.bN = this.state.aL | this.state.bu;
        this.state.bN ^= this.state.aV;
        // ci absorbs bu first. bu is then rebuilt as (ci & aL) ^ j, and ci keeps only ci & aL, so
        // both start from the same masked product.
        this.state.ci ^= this.state.bu;
        this.state.bu = this.state.ci & this.state.aL;
        this.state.bu ^= this.state.j;
        this.state.ci  = this.state.ci & this.state.aL;
        this.state.bm ^= this.state.aw;
        this.state.ci ^= this.state.bm;
        this.state.aI ^= this.state.aw;
        this.state.aI  = this.state.aI & ~this.state.aL;
        this.state.bm  = this.state.j & ~this.state.bl;
        this.state.bm ^= this.state.bE;
        this.state.bm  = this.state.bm & ~this.state.aL;
        this.state.bm ^= this.state.bV;
        // bV = bE & ~j feeds bO and s, and is then masked and XORed with j before it enters cc. bV
        // is rebuilt from j ^ bl right after, so the cc update must come first.
        this.state.bV = this.state.bE & ~this.state.j;
        this.state.bO ^= this.state.bV;
        this.state.s ^= this.state.bO;
        this.state.bO = this.state.bV & ~this.state.bl;
        this.state.bO ^= this.state.aw;
        this.state.bh ^= this.state.bO;
        this.state.bH ^= this.state.bO;
        this.state.bV = this.state.bV & ~this.state.bl;
        this.state.bV ^= this.state.j;
        this.state.cc ^= this.state.bV;
        this.state.bV = this.state.j ^ this.state.bl;
        this.state.bV = this.state.aL | this.state.bV;
        this.state.bV ^= this.state.bX;
        // aQ still holds ak & ~bW from the first block. Here it is combined with bR, masked by ac
        // and closed into ap.
        this.state.aQ ^= this.state.bR;
        this.state.aQ  = this.state.ac & this.state.aQ;
        this.state.aQ ^= this.state.aS;
        this.state.ap ^= this.state.aQ;
        // Another selector, this time on M: (bw ^ E) & ~M, then an XOR with bw, gives bw where M
        // is 1 and E where M is 0. This reads bw before bw is overwritten with ai & ~E.
        this.state.aQ = this.state.bw ^ this.state.E;
        this.state.aQ  = this.state.aQ & ~this.state.M;
        this.state.aQ ^= this.state.bw;
        this.state.aQ |= this.state.g;
        this.state.bw = this.state.ai & ~this.state.E;
        this.state.an ^= this.state.bw;
        this.state.an |= this.state.g;
        // aS collects a branch masked by g and o, then XORs in H. From here on aS is the pivot of
        // the next block and is mixed with P, af and d into many fields.
        this.state.aS = this.state.bw & this.state.M;
        this.state.aS ^= this.state.ch;
        this.state.aS |= this.state.g;
        this.state.aS ^= this.state.bw;
        this.state.aS  = this.state.o & this.state.aS;
        this.state.aS ^= this.state.bJ;
        this.state.aS ^= this.state.H;
        this.state.ci &= ~this.state.aS;
        this.state.ci ^= this.state.bH;
        // bH first splits aS on P for bJ and n, and is then reassigned as P | aS. ch and bR split
        // af by that bH into disjoint parts whose XOR equals af: with af=1011 and bH=0110, ch=0010
        // and bR=1001.
        this.state.bH = this.state.aS & ~this.state.P;
        this.state.bJ = this.state.af & this.state.bH;
        this.state.bH ^= this.state.af;
        this.state.n ^= this.state.bH;
        this.state.cc |= this.state.aS;
        this.state.bH = this.state.P | this.state.aS;
        this.state.bw = this.state.af & ~this.state.bH;
        this.state.bw ^= this.state.aS;
        this.state.bw &= this.state.d;
        this.state.ch = this.state.af & this.state.bH;
        this.state.bR = this.state.af & ~this.state.bH;
        this.state.bX = this.state.d & ~this.state.bR;
        // bX reads by before by is reassigned as bH & ~aS; reversing the pair would feed the new
        // by into bX.
        this.state.bX ^= this.state.by;
        this.state.by = this.state.bH & ~this.state.aS;
        this.state.bO = this.state.bH ^ this.state.af;
        this.state.aw = this.state.d | this.state.bO;
        this.state.bB ^= this.state.bH;
        this.state.bw ^= this.state.bB;
        this.state.bB = this.state.aS & this.state.P;
        this.state.aV = this.state.d | this.state.bB;
        this.state.aW = this.state.bB ^ this.state.af;
        this.state.aW ^= this.state.d;
        this.state.bI = this.state.aS & ~this.state.bB;
        this.state.bJ ^= this.state.bI;
        this.state.au ^= this.state.bI;
        this.state.au |= this.state.d;
        this.state.au ^= this.state.af;
        this.state.bU ^= this.state.bI;
        this.state.bI = this.state.d & ~this.state.bU;
        // bc = P ^ aS is read by four later expressions. Two of them compute the same af & bc,
        // into bZ and bU, before bc itself is overwritten.
        this.state.bc = this.state.P ^ this.state.aS;
        this.state.ch ^= this.state.bc;
        this.state.ch |= this.state.d;
        this.state.bZ = this.state.af & this.state.bc;
        this.state.bZ ^= this.state.bB;
        this.state.bZ  = this.state.bZ & ~this.state.d;
        this.state.bZ ^= this.state.bU;
        this.state.bU = this.state.af & this.state.bc;
        this.state.bU ^= this.state.by;
        this.state.bU  = this.state.d & ~this.state.bU;
        this.state.bc  = this.state.af & ~this.state.bc;
        this.state.bc ^= this.state.bH;
        this.state.bc |= this.state.d;
        this.state.bc ^= this.state.bR;

        // aB picks up aS and is XORed into both ch and bx.
        this.state.aB ^= this.state.aS;
        this.state.ch ^= this.state.aB;
        this.state.bx ^= this.state.aB;
        this.state.bu |= this.state.aS;
        this.state.bu ^= this.state.ao;
        this.state.ao = this.state.d & ~this.state.aS;
        this.state.ao ^= this.state.bJ;
        this.state.s  &= ~this.state.aS;
        this.state.s  ^= this.state.aT;
        this.state.am &= ~this.state.aS;
        this.state.am ^= this.state.bV;
        // (af & ~aS) ^ aS equals af | aS, since the two terms share no set bits. bU takes that
        // value before bV is widened by d.
        this.state.bV = this.state.af & ~this.state.aS;
        this.state.bV ^= this.state.aS;
        this.state.bU ^= this.state.bV;
        this.state.bV |= this.state.d;
        this.state.bh &= ~this.state.aS;
        this.state.bh ^= this.state.bm;
        this.state.aI |= this.state.aS;
        this.state.aI ^= this.state.bN;
        // ah is read into bN before it is replaced by bN & M; ax is updated in place only after
        // its first use here.
        this.state.bN = this.state.ax & ~this.state.E;
        this.state.bN ^= this.state.ah;
        this.state.ah = this.state.bN & this.state.M;
        this.state.at ^= this.state.bN;
        this.state.bN = this.state.be & ~this.state.E;
        this.state.bN ^= this.state.ce;
        this.state.ah ^= this.state.bN;
        this.state.ah |= this.state.g;
        this.state.ax &= ~this.state.E;
        this.state.ax ^= this.state.be;
        this.state.ax  &= this.state.M;
        // ce is recycled as E ^ ak, and this new value closes cg, bL and aJ.
        this.state.ce = this.state.E ^ this.state.ak;
        this.state.cg ^= this.state.ce;
        this.state.bL ^= this.state.cg;
        this.state.aJ ^= this.state.ce;
        this.state.bk ^= this.state.aJ;
        // In bits where U is 0, bk reduces to ap before it is XORed into l; bk is then reused as E
        // | ai.
        this.state.bk  = this.state.U & ~this.state.bk;
        this.state.bk ^= this.state.ap;
        this.state.l  ^= this.state.bk;
        // bk and ax both start from E | ai but take different XORs, aO and w, so the two
        // computations are kept separate.
        this.state.bk  = this.state.E | this.state.ai;
        this.state.bk ^= this.state.aO;
        this.state.ar ^= this.state.bk;
        this.state.ax ^= this.state.bk;
        this.state.ah ^= this.state.ax;
        this.state.ax  = this.state.E | this.state.ai;
        this.state.ax ^= this.state.w;
        this.state.ax  = this.state.ax & ~this.state.M;
        this.state.ax |= this.state.g;
        this.state.ax ^= this.state.ar;
        this.state.ax  = this.state.o & ~this.state.ax;
        this.state.ar  = this.state.E | this.state.be;
        this.state.ar  = this.state.M & this.state.ar;
        this.state.ar ^= this.state.bN;
        this.state.aQ ^= this.state.ar;
        this.state.aA ^= this.state.aQ;
        // D is updated by the assembled aA, which is then reset at once to T ^ D; the following
        // block reads the new D.
        this.state.D  ^= this.state.aA;
        this.state.aA = this.state.T ^ this.state.D;
        // aR is OR-ed with D and XORed with av, then split by br: av takes the bits outside br,
        // and aR takes the br bits it did not have. Example: aR=0110 and br=0011 give av=0100 and
        // a new aR of 0001. Both reads use the value before the split, so av is assigned first.
        this.state.aR |= this.state.D;
        this.state.aR ^= this.state.av;
        this.state.av = this.state.aR & ~this.state.br;
        this.state.aR = this.state.br & ~this.state.aR;
        this.state.bj &= ~this.state.D;
        this.state.bj ^= this.state.bg;
        this.state.av ^= this.state.bj;
        this.state.I ^= this.state.av;
        this.state.aR ^= this.state.bj;
        this.state.bT ^= this.state.aR;
        // The same split as for aR, applied to bP together with aH.
        this.state.bP &= ~this.state.D;
        this.state.bP ^= this.state.aH;
        this.state.aH = this.state.bP & ~this.state.br;
        this.state.bP = this.state.br & ~this.state.bP;
        // aR and bN both end as T & ~D: (D | T) & ~D removes every D bit and leaves T & ~D. bj and
        // av take the same masked copy, aR & ~L.
        this.state.aR = this.state.T & ~this.state.D;

        this.state.bj = this.state.aR & ~this.state.L;
        this.state.av = this.state.aR & ~this.state.L;
        // With bg = T & D, D & ~bg equals D & ~T; bP is later set directly to that value.
        this.state.bg = this.state.T & this.state.D;
        this.state.aQ = this.state.D & ~this.state.bg;
        this.state.ar = this.state.L | this.state.aQ;
        this.state.bN = this.state.D | this.state.T;
        this.state.bN &= ~this.state.D;
        // bd enters aH and bP, which then update ak and aa. ak was read in the opening blocks, so
        // those reads used the incoming value.
        this.state.bd |= this.state.D;
        this.state.bd ^= this.state.bq;
        this.state.aH ^= this.state.bd;
        this.state.ak ^= this.state.aH;
        this.state.bP ^= this.state.bd;
        this.state.aa ^= this.state.bP;
        this.state.bP = this.state.D & ~this.state.T;
        // E ^ bs gives the same result as bs ^= E; the result is XORed into aq.
        this.state.bs  = this.state.E ^ this.state.bs;
        this.state.aq ^= this.state.bs;
        this.state.aq  = this.state.aq & ~this.state.M;
        this.state.aq ^= this.state.bW;
        this.state.aq  = this.state.U & this.state.aq;
        this.state.aq ^= this.state.bL;
        // aj is updated here and drives the next block with p, F and x. bL and bW get the same p &
        // ~aj, and bs becomes F & ~(p & aj).
        this.state.aj ^= this.state.aq;
        this.state.aq  = this.state.F | this.state.aj;
        this.state.bL  = this.state.p & ~this.state.aj;
        this.state.bW = this.state.p & ~this.state.aj;
        this.state.bs  = this.state.p & this.state.aj;
        this.state.bs  = this.state.F & ~this.state.bs;
        this.state.bD ^= this.state.aj;
        // With bd = aj & ~x, aj & ~bd equals aj & x, which is also the value ap receives.
        this.state.bd = this.state.aj & ~this.state.x;
        this.state.aH = this.state.p & this.state.bd;
        this.state.bq = this.state.aj & ~this.state.bd;
        this.state.bk = this.state.F & ~this.state.bq;

        // (p & ~bd) ^ bd equals p | bd, since the two terms share no set bits.
        this.state.aO  = this.state.p & ~this.state.bd;
        this.state.aO ^= this.state.bd;
        this.state.ap  = this.state.aj & this.state.x;
        this.state.aJ  = this.state.ap ^ this.state.p;
        this.state.aq ^= this.state.aJ;
        this.state.aJ  = this.state.aJ & this.state.F;
        this.state.ce  = this.state.p & this.state.aj;
        this.state.cg  = this.state.p & ~this.state.aj;
        this.state.cg  = this.state.cg & this.state.F;
        // cg reads bK before bK is reassigned as p & ~aj; h then keeps the bits of h outside cg.
        this.state.cg ^= this.state.bK;
        this.state.cg  = this.state.h & ~this.state.cg;
        this.state.bK  = this.state.p & ~this.state.aj;
        this.state.bK ^= this.state.bd;
        this.state.bd  = this.state.p & this.state.aj;
        this.state.bd ^= this.state.ap;
        // bd is reset several times, first to (p & aj) ^ ap, then to plain p & aj, then XORed with
        // bD. Each stage is read before the next overwrite.
        this.state.bm  = this.state.bd & this.state.F;
        this.state.aT = this.state.bd & ~this.state.F;
        this.state.aT ^= this.state.bd;
        this.state.aT = this.state.h & this.state.aT;
        // aT becomes N | aT, so every bit set in N is set in aT before aT takes bJ and enters G.
        this.state.aT = this.state.N | this.state.aT;
        this.state.bd  = this.state.p & this.state.aj;
        this.state.bJ  = this.state.p & ~this.state.aj;
        this.state.bJ ^= this.state.ap;
        this.state.bJ  = this.state.bJ & this.state.F;
        this.state.bJ ^= this.state.bD;
        this.state.bJ  = this.state.h & this.state.bJ;
        // bD = x ^ aj serves bd, ap, bL and aJ, and is then replaced by x & ~aj.
        this.state.bD = this.state.x ^ this.state.aj;
        this.state.bd ^= this.state.bD;
        this.state.bd  = this.state.bd & ~this.state.F;
        this.state.bd ^= this.state.bK;
        this.state.ap  = this.state.p & ~this.state.bD;
        this.state.ap  = this.state.ap & this.state.F;
        this.state.bL ^= this.state.bD;
        this.state.bm ^= this.state.bL;
        this.state.bm  = this.state.h & this.state.bm;
        this.state.bm ^= this.state.aq;
        this.state.aJ ^= this.state.bD;
        this.state.bG ^= this.state.aJ;
        this.state.aJ = this.state.aj & ~this.state.bg;
        this.state.bD = this.state.x & ~this.state.aj;
        this.state.aq  = this.state.F & ~this.state.bD;
        this.state.aq ^= this.state.bK;
        this.state.aq  = this.state.h & this.state.aq;
        this.state.bW ^= this.state.bD;
        this.state.bK  = this.state.F & ~this.state.bW;
        this.state.bK ^= this.state.bq;
        this.state.aq ^= this.state.bK;
        this.state.aq  = this.state.aq & ~this.state.N;
        this.state.aq ^= this.state.bm;
        // Y receives the assembled aq; Y then masks products in the A and e blocks further down.
        this.state.Y ^= this.state.aq;
        this.state.bW  = this.state.F & ~this.state.bW;
        this.state.bW ^= this.state.aO;
        this.state.cg ^= this.state.bW;
        // bD | aj, with bD = x & ~aj, equals x | aj.
        this.state.bW  = this.state.bD | this.state.aj;
        this.state.ce ^= this.state.bW;
        this.state.bs ^= this.state.ce;
        this.state.bs  = this.state.h & this.state.bs;
        this.state.bs ^= this.state.bk;
        this.state.bs |= this.state.N;
        // bs collects two more XORs, bG and C; g and ai are later combined with this final bs.
        this.state.bs ^= this.state.bG;
        this.state.bs ^= this.state.C;
        this.state.aH ^= this.state.bW;
        this.state.ap ^= this.state.aH;
        this.state.bJ ^= this.state.ap;
        this.state.bJ  = this.state.bJ & ~this.state.N;
        this.state.bJ ^= this.state.cg;
        // ac is read near the start, and G is read in the q and a blocks further down; these XORs
        // leave the new values for the statements that follow and for the next call.
        this.state.ac ^= this.state.bJ;
        this.state.bJ = this.state.p & this.state.bD;
        this.state.bJ ^= this.state.bD;
        this.state.bJ  = this.state.h & ~this.state.bJ;
        this.state.bJ ^= this.state.bd;
        this.state.aT ^= this.state.bJ;
        this.state.G  ^= this.state.aT;

        // be is rebuilt in place with the same selector shape as bJ above: where g is 1 the OR
        // sets the bit, and the XOR with at leaves the complement of at.
        this.state.be  = this.state.be & ~this.state.E;
        this.state.be ^= this.state.ai;
        this.state.be  = this.state.be & this.state.M;
        this.state.be |= this.state.g;
        this.state.be ^= this.state.at;
        this.state.ax ^= this.state.be;
        // W loses every bit set in the new ad, and aN becomes ad & ~aN.
        this.state.ad ^= this.state.ax;
        this.state.W  = this.state.W & ~this.state.ad;
        this.state.aN = this.state.ad & ~this.state.aN;
        this.state.ax = this.state.E | this.state.ai;
        this.state.ax = this.state.M & ~this.state.ax;
        this.state.an ^= this.state.ax;
        this.state.an = this.state.o & this.state.an;
        this.state.an ^= this.state.ah;
        // Z drives the next block with f, B and br. ah ends as br | B | f | Z, since an = f | Z at
        // that point.
        this.state.Z  ^= this.state.an;
        this.state.bM ^= this.state.Z;
        this.state.an = this.state.f | this.state.Z;
        this.state.ah = this.state.B | this.state.an;
        this.state.ah = this.state.br | this.state.ah;
        this.state.an = this.state.B | this.state.an;
        // ax = Z & ~f, so Z & ~ax equals Z & f. Example: Z=1101 and f=0110 give ax=1001 and
        // bJ=0100.
        this.state.ax = this.state.Z & ~this.state.f;
        this.state.be = this.state.ax & ~this.state.B;
        this.state.at = this.state.ax & ~this.state.br;
        this.state.aT = this.state.ax ^ this.state.B;
        this.state.aT ^= this.state.br;
        this.state.bJ = this.state.Z & ~this.state.ax;
        this.state.bd = this.state.br | this.state.bJ;
        this.state.bd ^= this.state.Z;
        this.state.bD = this.state.bJ ^ this.state.B;
        this.state.bD  = this.state.bD & ~this.state.br;
        this.state.bD ^= this.state.cb;
        this.state.an ^= this.state.bJ;
        this.state.an  = this.state.an & ~this.state.br;
        this.state.an ^= this.state.Z;
        this.state.bJ = this.state.ax & ~this.state.B;
        // cb is set to B | ax only for the XOR into ay, and is then reset to Z & ~B.
        this.state.cb = this.state.B | this.state.ax;
        this.state.ay ^= this.state.cb;
        this.state.cb = this.state.Z & ~this.state.B;
        this.state.cg = this.state.Z & this.state.f;
        this.state.ap = this.state.f ^ this.state.Z;
        this.state.aH = this.state.ap & ~this.state.B;
        this.state.aH ^= this.state.cg;
        this.state.cf ^= this.state.aH;
        this.state.aH = this.state.ap & ~this.state.B;
        this.state.aH ^= this.state.ax;
        this.state.cb ^= this.state.ap;
        this.state.cb |= this.state.br;
        // ax is reset to f & ~Z. cg is rebuilt from it twice and then becomes ax | Z, which equals
        // f | Z.
        this.state.ax = this.state.f & ~this.state.Z;
        this.state.cg = this.state.B | this.state.ax;
        this.state.cg ^= this.state.ap;

        this.state.cb ^= this.state.cg;
        this.state.cg = this.state.B | this.state.ax;
        this.state.cg ^= this.state.f;
        this.state.bW = this.state.br | this.state.cg;
        this.state.at ^= this.state.cg;
        this.state.cg = this.state.ax | this.state.Z;
        // bG receives cg & ~B three times, each followed by a different XOR or OR, so the three
        // results differ; they feed bA, ah, bW and bJ.
        this.state.bG = this.state.cg & ~this.state.B;
        this.state.bA ^= this.state.bG;
        this.state.ah ^= this.state.bG;
        this.state.bG = this.state.cg & ~this.state.B;
        this.state.bG ^= this.state.Z;
        this.state.bW ^= this.state.bG;
        this.state.bG = this.state.cg & ~this.state.B;
        this.state.bG ^= this.state.ap;
        this.state.bG = this.state.br | this.state.bG;
        this.state.bJ ^= this.state.cg;
        this.state.bG ^= this.state.bJ;
        this.state.bJ = this.state.ax & ~this.state.B;
        this.state.bJ ^= this.state.ap;
        this.state.bJ = this.state.br | this.state.bJ;
        this.state.bJ ^= this.state.bM;
        this.state.be ^= this.state.ax;
        this.state.be ^= this.state.br;

        // A chain of AND-NOTs in which each step uses the previous result as its left side: b = r
        // & ~b, z = b & ~z, z = H & ~z. H is read here before it is overwritten later in this
        // block.
        this.state.b = this.state.r & ~this.state.b;
        this.state.z = this.state.b & ~this.state.z;
        this.state.z = this.state.H & ~this.state.z;
        this.state.aC ^= this.state.z;
        this.state.aC  = this.state.aC | this.state.al;
        this.state.aC ^= this.state.aZ;
        // m receives aC and then drives products with e, bi, bQ, u and K; z becomes e ^ m.
        this.state.m  ^= this.state.aC;
        this.state.aC  = this.state.m & ~this.state.aX;
        this.state.aC  = this.state.aC & ~this.state.K;
        this.state.aZ = this.state.m & this.state.e;
        this.state.aZ ^= this.state.u;
        this.state.z  = this.state.e ^ this.state.m;
        // (m & ~bi) ^ bi equals m | bi, and the OR with K then sets every K bit.
        this.state.H = this.state.m & ~this.state.bi;
        this.state.H ^= this.state.bi;
        this.state.H  = this.state.H | this.state.K;
        this.state.b = this.state.m & this.state.e;
        this.state.b ^= this.state.as;
        // as = (m & ~bQ) ^ bi. r and the widened as both contain as | K; r then adds z, and as
        // adds b.
        this.state.as = this.state.m & ~this.state.bQ;
        this.state.as ^= this.state.bi;
        this.state.r = this.state.as | this.state.K;
        this.state.r ^= this.state.z;

        this.state.as  = this.state.as | this.state.K;
        this.state.as ^= this.state.b;
        this.state.as  = this.state.C | this.state.as;
        this.state.b = this.state.m & ~this.state.u;
        this.state.b ^= this.state.aU;
        this.state.H  ^= this.state.b;
        // ba keeps only its bits that lie in m, then takes every K bit.
        this.state.ba = this.state.m & this.state.ba;
        this.state.ba = this.state.K | this.state.ba;
        this.state.b = this.state.m & ~this.state.e;
        this.state.b  ^= this.state.bQ;
        this.state.ba ^= this.state.b;
        this.state.as ^= this.state.ba;
        this.state.bz = this.state.m & ~this.state.bz;
        this.state.bz ^= this.state.aX;
        this.state.aC ^= this.state.bz;
        this.state.bz = this.state.m & ~this.state.bQ;
        this.state.bz = this.state.bz & ~this.state.K;
        this.state.bz ^= this.state.aZ;
        this.state.bz  = this.state.bz & ~this.state.C;
        this.state.bz ^= this.state.r;
        // bQ was read by as and bz with its incoming value, so rewriting it here as (m & bQ) ^ bi
        // must follow those reads.
        this.state.bQ = this.state.m & this.state.bQ;
        this.state.bQ ^= this.state.bi;
        this.state.az ^= this.state.bQ;
        this.state.az |= this.state.C;
        this.state.az ^= this.state.H;
        // al becomes the driver of the next block, together with F, N, ad and V.
        this.state.H = this.state.ag & ~this.state.az;
        this.state.H ^= this.state.as;
        this.state.al ^= this.state.H;
        this.state.H  = this.state.F & ~this.state.al;
        this.state.bi = this.state.N & ~this.state.H;
        this.state.r = this.state.H ^ this.state.N;
        this.state.r = this.state.r & ~this.state.ad;
        this.state.aZ = this.state.N & this.state.H;
        this.state.aZ &= ~this.state.ad;
        this.state.aZ ^= this.state.H;
        // With H = F & ~al, F & ~H equals F & al. Example: F=1100 and al=1010 give H=0100, and
        // 1100 & 1011 = 1000.
        this.state.aX = this.state.F & ~this.state.H;
        this.state.ba = this.state.N & ~this.state.aX;
        this.state.ba ^= this.state.aX;
        this.state.aX = this.state.N & ~this.state.aX;
        this.state.aX |= this.state.ad;
        this.state.b = this.state.N & ~this.state.H;
        // z and bM both get N & aU, and ap takes (aU ^ N) & ~ad, all before aU is rebuilt as (N &
        // ~aU) ^ H.
        this.state.aU = this.state.al ^ this.state.F;
        this.state.z = this.state.N & this.state.aU;

        this.state.z ^= this.state.H;
        this.state.bM = this.state.N & this.state.aU;
        this.state.ap = this.state.aU ^ this.state.N;
        this.state.ap  = this.state.ap & ~this.state.ad;
        this.state.bi ^= this.state.aU;
        this.state.aX ^= this.state.bi;
        this.state.aU = this.state.N & ~this.state.aU;
        this.state.aU ^= this.state.H;
        // W is combined with aU and then replaced by V & ~W, so every bit where V is 0 is cleared.
        this.state.W  ^= this.state.aU;
        this.state.W  = this.state.V & ~this.state.W;
        this.state.aU = this.state.al & this.state.F;
        this.state.aU = this.state.N & this.state.aU;
        this.state.aU ^= this.state.F;
        this.state.aU  = this.state.ad | this.state.aU;
        this.state.H = this.state.N & ~this.state.al;
        this.state.aU ^= this.state.H;
        // bu = al & ~bu, followed by an XOR with am, completes the term folded into m; m now
        // differs from the value read in the m block above.
        this.state.bu  = this.state.al & ~this.state.bu;
        this.state.bu ^= this.state.am;
        this.state.m ^= this.state.bu;
        // E is updated a second time, and every statement from here on reads this new value.
        this.state.ci  = this.state.ci & ~this.state.al;
        this.state.ci ^= this.state.aI;
        this.state.E ^= this.state.ci;
        this.state.ci = this.state.al | this.state.F;
        this.state.bo ^= this.state.ci;
        this.state.bu = this.state.ad & ~this.state.bo;
        this.state.bu ^= this.state.ba;
        this.state.bu  = this.state.V & ~this.state.bu;
        this.state.bo  = this.state.ad | this.state.bo;
        this.state.am = this.state.ad & ~this.state.ci;
        this.state.am ^= this.state.bi;
        this.state.am  = this.state.V & this.state.am;
        this.state.bi = this.state.N & this.state.al;
        this.state.bh  = this.state.al & ~this.state.bh;
        this.state.bh ^= this.state.aI;
        this.state.A ^= this.state.bh;
        this.state.bh  = this.state.Y & this.state.A;
        this.state.aI = this.state.I ^ this.state.A;
        this.state.H = this.state.I & this.state.A;
        this.state.cg = this.state.I & ~this.state.A;
        this.state.bk = this.state.A | this.state.cg;
        this.state.ce = this.state.A & ~this.state.I;
        this.state.aO = this.state.A | this.state.I;
        this.state.aq = this.state.N & ~this.state.al;
        this.state.aq ^= this.state.al;
        this.state.bm = this.state.aq & ~this.state.ad;
        // cc keeps its bits inside al, takes s, and is XORed into O.
        this.state.cc  = this.state.al & this.state.cc;
        this.state.cc ^= this.state.s;
        this.state.O  ^= this.state.cc;
        // bt takes al and then enters both aN and ap; aN is then rewritten as al & ~F.
        this.state.bt ^= this.state.al;
        this.state.aN ^= this.state.bt;
        this.state.ap ^= this.state.bt;
        this.state.ap  = this.state.V & this.state.ap;
        this.state.ap ^= this.state.aN;
        this.state.aN = this.state.al & ~this.state.F;
        this.state.bM ^= this.state.aN;
        this.state.r  ^= this.state.bM;
        this.state.W  ^= this.state.r;
        this.state.bv ^= this.state.aN;
        this.state.bv  = this.state.bv & ~this.state.ad;
        this.state.bv ^= this.state.z;
        this.state.bv  = this.state.V & this.state.bv;
        this.state.bv ^= this.state.aZ;
        // After the OR with aL, bv has every aL bit set before bi is XORed in and the result
        // enters i.
        this.state.bv |= this.state.aL;
        this.state.bi ^= this.state.aN;
        this.state.bi  = this.state.V & ~this.state.bi;
        this.state.bi ^= this.state.aX;
        this.state.bv ^= this.state.bi;
        this.state.i  ^= this.state.bv;
        this.state.bv = this.state.N & this.state.aN;
        this.state.bv ^= this.state.aN;
        this.state.bv  = this.state.bv & ~this.state.ad;
        this.state.bv ^= this.state.ci;
        this.state.bu ^= this.state.bv;
        this.state.bu  = this.state.bu & ~this.state.aL;
        this.state.bu ^= this.state.W;
        this.state.bu ^= this.state.ag;
        this.state.b  ^= this.state.aN;
        this.state.bm ^= this.state.b;
        this.state.am ^= this.state.bm;

        // aN = F | (al & ~F), which equals F | al.
        this.state.aN = this.state.F | this.state.aN;
        this.state.bm = this.state.aN ^ this.state.N;
        this.state.bm  = this.state.bm & ~this.state.ad;
        this.state.bm ^= this.state.aq;
        this.state.bm  = this.state.V & ~this.state.bm;
        this.state.bm ^= this.state.aU;
        this.state.bm |= this.state.aL;
        this.state.bm ^= this.state.ap;
        // ai is updated and combined with the new E: bm = (E | ai) ^ ai is E & ~ai, and ap, aq and
        // W all receive ai & ~E. Example: E=1010 and ai=0110 give bm=1000 and ai & ~E = 0100.
        this.state.ai ^= this.state.bm;
        this.state.bm = this.state.E | this.state.ai;
        this.state.bm = this.state.ai ^ this.state.bm;
        this.state.ap = this.state.ai & ~this.state.E;
        this.state.aU = this.state.ai & ~this.state.bs;
        this.state.aq = this.state.ai & ~this.state.E;
        this.state.b  = this.state.E | this.state.ai;
        this.state.W  = this.state.ai & ~this.state.E;
        // aN is reused twice more, first as (N & aN) ^ ci, then as (ad | aN) ^ ba.
        this.state.aN = this.state.N & this.state.aN;
        this.state.aN ^= this.state.ci;
        this.state.bo ^= this.state.aN;
        this.state.bo  = this.state.V & this.state.bo;
        this.state.aN = this.state.ad | this.state.aN;
        this.state.aN ^= this.state.ba;
        this.state.bo ^= this.state.aN;
        this.state.bo  = this.state.bo & ~this.state.aL;
        this.state.bo ^= this.state.am;
        // The opening statements read the incoming k; the c and bb blocks further down read this
        // updated value.
        this.state.k  ^= this.state.bo;
        this.state.az  = this.state.az & ~this.state.ag;
        this.state.az ^= this.state.as;
        // ab is updated and drives the next block with D, T, L, aA and aj.
        this.state.ab ^= this.state.az;
        this.state.az = this.state.D ^ this.state.ab;
        this.state.az  = this.state.az & ~this.state.L;
        this.state.as = this.state.ab & this.state.bg;
        this.state.as  = this.state.as & ~this.state.L;
        this.state.bo = this.state.ab & this.state.bP;
        this.state.bo ^= this.state.aA;
        this.state.bo  = this.state.bo & ~this.state.L;
        this.state.am = this.state.ab & this.state.aA;
        this.state.am ^= this.state.aA;
        this.state.aN = this.state.ab & ~this.state.D;
        this.state.aN  = this.state.aN & this.state.L;
        this.state.ba = this.state.ab & ~this.state.T;
        this.state.bj ^= this.state.ba;
        this.state.bj  = this.state.aj & this.state.bj;
        this.state.ba = this.state.ab & ~this.state.T;
        this.state.ba ^= this.state.aQ;
        this.state.bo ^= this.state.ba;
        this.state.bj ^= this.state.bo;
        this.state.bj |= this.state.h;
        // Here L enters by XOR rather than as a mask, so bo = aR ^ ab ^ L.
        this.state.bo = this.state.aR ^ this.state.ab;

        this.state.bo  = this.state.bo ^ this.state.L;
        this.state.ba = this.state.ab & ~this.state.D;
        this.state.ba ^= this.state.D;
        this.state.ci = this.state.ba & ~this.state.L;
        this.state.ci ^= this.state.aA;
        this.state.ba = this.state.L | this.state.ba;
        this.state.ba = this.state.ab ^ this.state.ba;
        this.state.ba  = this.state.aj & this.state.ba;
        this.state.ba ^= this.state.ci;
        this.state.bj ^= this.state.ba;
        // c is updated, and the next statements build three identical c & ~bT values, into bj, ba
        // and bv. bv then becomes (c & ~bT) ^ c, which is c & bT.
        this.state.c  ^= this.state.bj;
        this.state.bj = this.state.c & ~this.state.bT;
        this.state.ba = this.state.c & ~this.state.bT;
        this.state.ci = this.state.cg & this.state.c;
        this.state.ci |= this.state.k;
        this.state.bv = this.state.c & ~this.state.bT;
        this.state.bv ^= this.state.c;
        this.state.bi = this.state.aI & ~this.state.c;
        this.state.aX = this.state.c & ~this.state.ce;
        this.state.aX  = this.state.aX & ~this.state.k;
        this.state.aZ = this.state.ab & ~this.state.D;
        this.state.aZ ^= this.state.bg;
        this.state.av ^= this.state.aZ;
        this.state.av  = this.state.aj & this.state.av;
        this.state.aZ = this.state.ab & this.state.bg;
        this.state.aZ ^= this.state.aA;
        this.state.z  = this.state.ab & this.state.T;
        this.state.aN ^= this.state.z;
        this.state.aN  = this.state.aj & this.state.aN;
        this.state.aN ^= this.state.as;
        this.state.aN |= this.state.h;
        this.state.z |= this.state.L;
        this.state.z ^= this.state.am;
        this.state.av ^= this.state.z;
        this.state.aR = this.state.ab & this.state.aR;
        this.state.aR ^= this.state.D;
        this.state.ar ^= this.state.aR;

        this.state.ar  = this.state.aj & ~this.state.ar;
        this.state.bP ^= this.state.ab;
        this.state.aR = this.state.ab & ~this.state.bg;
        this.state.aR ^= this.state.bN;
        this.state.aR  = this.state.L & ~this.state.aR;
        this.state.aR ^= this.state.aZ;
        this.state.aJ ^= this.state.aR;
        this.state.aN ^= this.state.aJ;
        // e is updated, and aN is then recycled as m & e.
        this.state.e  ^= this.state.aN;
        this.state.aN = this.state.m & this.state.e;
        this.state.aJ = this.state.e & this.state.A;
        this.state.aR = this.state.Y & this.state.aJ;
        this.state.bh ^= this.state.aJ;
        // With bN = e & ~A, e & ~bN equals e & A. r, bM, bt and cc all start from Y & bN, and bN
        // itself is rewritten only after those reads.
        this.state.bN = this.state.e & ~this.state.A;
        this.state.z = this.state.e & ~this.state.bN;
        this.state.am = this.state.Y & ~this.state.z;
        this.state.as = this.state.Y & ~this.state.bN;
        this.state.r  = this.state.Y & this.state.bN;
        this.state.bM = this.state.Y & this.state.bN;
        this.state.bt = this.state.Y & this.state.bN;
        this.state.bt ^= this.state.A;
        this.state.aR ^= this.state.bN;
        this.state.cc = this.state.Y & this.state.bN;
        this.state.bN = this.state.Y & ~this.state.bN;
        this.state.bN ^= this.state.A;
        this.state.s  = this.state.Y & ~this.state.e;
        this.state.s ^= this.state.e;
        this.state.bK = this.state.A ^ this.state.e;
        this.state.as ^= this.state.bK;
        this.state.bq = this.state.Y & ~this.state.bK;
        this.state.bq ^= this.state.aJ;
        this.state.aJ = this.state.Y & this.state.bK;
        this.state.aJ ^= this.state.z;
        // z is reused three times: first as A | e, then as A & ~e, whose OR with e gives bH = A |
        // e again.
        this.state.z = this.state.A | this.state.e;
        this.state.cc ^= this.state.z;
        this.state.am ^= this.state.z;
        this.state.bL = this.state.Y & ~this.state.e;
        this.state.bL ^= this.state.bK;
        this.state.aB = this.state.Y & ~this.state.e;
        this.state.aB ^= this.state.z;
        this.state.z = this.state.A & ~this.state.e;
        this.state.bR = this.state.Y & this.state.z;
        this.state.bM ^= this.state.z;
        this.state.bH = this.state.z | this.state.e;
        this.state.by = this.state.Y & this.state.bH;
        this.state.by ^= this.state.bK;
        this.state.bB = this.state.Y & this.state.bH;
        this.state.bB ^= this.state.A;
        this.state.bY = this.state.ab & ~this.state.aQ;
        this.state.bY ^= this.state.aA;
        this.state.bY |= this.state.L;

        this.state.bY ^= this.state.aZ;
        this.state.ar ^= this.state.bY;
        this.state.ar  = this.state.ar & ~this.state.h;
        this.state.ar ^= this.state.av;
        this.state.q  ^= this.state.ar;
        // q is updated, then ar = (q & ~G) ^ G equals q | G; av, bY and aZ take q & ~G, G ^ q and
        // q & G.
        this.state.ar  = this.state.q & ~this.state.G;
        this.state.ar ^= this.state.G;
        this.state.av  = this.state.q & ~this.state.G;
        this.state.bY = this.state.G ^ this.state.q;
        this.state.aZ = this.state.q & this.state.G;
        // aQ still holds D & ~T from above when it is turned into ab & ~aQ.
        this.state.aQ = this.state.ab & ~this.state.aQ;
        this.state.aQ ^= this.state.bg;
        this.state.az ^= this.state.aQ;
        this.state.aQ = this.state.aj & ~this.state.az;
        this.state.aQ ^= this.state.bo;
        this.state.az = this.state.aj & this.state.az;
        // bo = ((T ^ ab) & ~L) ^ bP closes az, which then passes through h and enters w.
        this.state.bo = this.state.T ^ this.state.ab;
        this.state.bo  = this.state.bo & ~this.state.L;
        this.state.bo ^= this.state.bP;
        this.state.az ^= this.state.bo;
        this.state.az  = this.state.az & ~this.state.h;
        this.state.az ^= this.state.aQ;
        this.state.w  ^= this.state.az;
        // With az = ai | w, az & ~ai equals w & ~ai before the OR with E. aE = w ^ ai feeds aD, aY
        // and az.
        this.state.az = this.state.ai | this.state.w;
        this.state.W  ^= this.state.az;
        this.state.aQ  = this.state.az & ~this.state.ai;
        this.state.aQ |= this.state.E;
        this.state.bo = this.state.w & this.state.ai;
        this.state.bP = this.state.E | this.state.bo;
        this.state.bP ^= this.state.az;
        this.state.bg = this.state.E | this.state.bo;
        this.state.aA  = this.state.ai & ~this.state.bo;
        this.state.bC = this.state.aA ^ this.state.E;

        this.state.aq ^= this.state.w;
        this.state.aE = this.state.w ^ this.state.ai;
        this.state.aD = this.state.E | this.state.aE;
        this.state.aD ^= this.state.bo;
        this.state.aY = this.state.aE & ~this.state.E;
        this.state.aY ^= this.state.az;
        this.state.az = this.state.w & ~this.state.ai;
        this.state.bg ^= this.state.az;
        this.state.ae = this.state.az & ~this.state.E;
        this.state.ae ^= this.state.ai;
        // bp and az both receive az & ~E; az is narrowed in place only after bp has copied it.
        this.state.bp = this.state.az & ~this.state.E;
        this.state.az  = this.state.az & ~this.state.E;
        this.state.az ^= this.state.aE;
        // aK gathers bQ, C and aC; aC is then rebuilt as (ag & ~aK) ^ bz and XORed into X. aK is
        // read again in the J update further down.
        this.state.aK ^= this.state.bQ;
        this.state.aK |= this.state.C;
        this.state.aK ^= this.state.aC;
        this.state.aC = this.state.ag & ~this.state.aK;
        this.state.aC ^= this.state.bz;
        this.state.X ^= this.state.aC;
        // Several fields are OR-ed with the new X and then XORed with another term, so in bits
        // where X is 1 each of them becomes the complement of that term.
        this.state.bI |= this.state.X;
        this.state.bI ^= this.state.aV;
        this.state.bI |= this.state.bE;
        this.state.au |= this.state.X;
        this.state.au ^= this.state.bx;
        this.state.bU |= this.state.X;
        this.state.bU ^= this.state.ao;
        this.state.bU  = this.state.bU & ~this.state.bE;
        this.state.bO  = this.state.bO & ~this.state.X;
        this.state.bO ^= this.state.aW;
        this.state.aw |= this.state.X;

        this.state.aw ^= this.state.bc;
        this.state.aw |= this.state.bE;
        this.state.aw ^= this.state.bO;
        this.state.o  ^= this.state.aw;
        this.state.aw  = this.state.o | this.state.E;
        this.state.bO  = this.state.b & ~this.state.o;
        this.state.bZ |= this.state.X;
        this.state.bZ ^= this.state.ch;
        this.state.bI ^= this.state.bZ;
        // a is updated, and bI becomes i & ~(G & ~a). ac & ~a is computed five times, into bZ, ch,
        // ao, bx and aV, and ac & a twice, so each copy can be changed separately.
        this.state.a  ^= this.state.bI;
        this.state.bI = this.state.G & ~this.state.a;
        this.state.bI  = this.state.i & ~this.state.bI;
        this.state.bZ = this.state.ac & ~this.state.a;
        this.state.ch = this.state.ac & ~this.state.a;
        this.state.bc = this.state.ac & this.state.a;
        this.state.aW = this.state.ac & this.state.a;
        this.state.aW  = this.state.E & ~this.state.aW;
        this.state.ao = this.state.ac & ~this.state.a;
        this.state.av  = this.state.a & this.state.av;
        this.state.bY  = this.state.bY & ~this.state.a;
        this.state.bx = this.state.ac & ~this.state.a;
        this.state.bx  = this.state.bx & this.state.E;
        this.state.aV = this.state.ac & ~this.state.a;
        this.state.n  = this.state.n & ~this.state.X;
        this.state.n ^= this.state.bX;
        this.state.n |= this.state.bE;
        this.state.n ^= this.state.au;
        // K takes n; K was read as a mask in the m block above.
        this.state.K  ^= this.state.n;
        this.state.bV  = this.state.bV & ~this.state.X;
        this.state.bV ^= this.state.bw;
        this.state.bU ^= this.state.bV;
        // bb is updated here after being read near the start of the method. The following
        // statements combine it with I, ce, c and k.
        this.state.bb ^= this.state.bU;
        this.state.bU = this.state.bb & this.state.ce;
        this.state.bU  = this.state.bU & ~this.state.c;
        this.state.bV = this.state.ce ^ this.state.bb;
        this.state.bV |= this.state.c;
        this.state.bw = this.state.bb & this.state.I;
        this.state.bw ^= this.state.H;
        this.state.H = this.state.bw & ~this.state.c;
        this.state.n  = this.state.bb & this.state.bk;

        this.state.n |= this.state.c;
        this.state.au = this.state.bb & ~this.state.aO;
        this.state.au ^= this.state.aI;
        this.state.bi ^= this.state.au;
        this.state.bi  = this.state.bi & ~this.state.k;
        this.state.bi ^= this.state.bU;
        this.state.bU = this.state.bb & ~this.state.I;
        this.state.bU ^= this.state.aI;
        this.state.n  ^= this.state.bU;
        this.state.bU = this.state.bb & this.state.I;
        this.state.bU ^= this.state.I;
        this.state.bU |= this.state.c;
        this.state.cg = this.state.bb & this.state.cg;
        this.state.bV ^= this.state.cg;
        this.state.bV |= this.state.k;
        this.state.cg = this.state.bb & this.state.I;
        this.state.cg ^= this.state.ce;
        this.state.cg  = this.state.cg & ~this.state.c;
        this.state.cg ^= this.state.bw;
        this.state.cg  = this.state.cg & ~this.state.k;
        this.state.cg ^= this.state.n;
        // n becomes k & (c | bb), and picks up bU later.
        this.state.n = this.state.c | this.state.bb;
        this.state.n  = this.state.k & this.state.n;
        this.state.bw = this.state.bb & ~this.state.aI;
        this.state.bw ^= this.state.I;
        this.state.bX = this.state.c | this.state.bw;
        this.state.aC = this.state.bb & ~this.state.I;
        this.state.aC  = this.state.c | this.state.aC;
        this.state.aC ^= this.state.bw;
        this.state.aO = this.state.bb & ~this.state.aO;
        this.state.aO ^= this.state.ce;
        this.state.bw = this.state.bb & this.state.ce;
        this.state.bw ^= this.state.A;

        this.state.bw  = this.state.c | this.state.bw;
        this.state.bw ^= this.state.au;
        this.state.aX ^= this.state.bw;
        this.state.bw = this.state.bb & ~this.state.A;
        this.state.bw ^= this.state.aI;
        this.state.bU ^= this.state.bw;
        this.state.n  ^= this.state.bU;
        this.state.bU = this.state.k | this.state.bU;
        this.state.bU ^= this.state.aC;
        this.state.H ^= this.state.bw;
        this.state.H |= this.state.k;
        this.state.H ^= this.state.aO;
        this.state.aO = this.state.bb & ~this.state.ce;
        this.state.aO ^= this.state.I;
        this.state.aO  = this.state.aO & ~this.state.c;
        this.state.bV ^= this.state.aO;
        this.state.bk = this.state.bb & this.state.bk;
        this.state.bk ^= this.state.ce;
        this.state.bX ^= this.state.bk;
        this.state.ci ^= this.state.bX;
        // ag = (aK & ~ag) ^ bz is XORed into J, which then enters cf, an, ax, cb, bA and ay.
        this.state.ag = this.state.aK & ~this.state.ag;
        this.state.ag ^= this.state.bz;
        this.state.J  ^= this.state.ag;
        this.state.cf |= this.state.J;
        this.state.cf ^= this.state.bD;
        this.state.cf  = this.state.cf & this.state.R;
        this.state.an  = this.state.an & ~this.state.J;
        this.state.an ^= this.state.be;
        this.state.ax |= this.state.J;
        this.state.ax ^= this.state.aT;
        // aT = t & ~J, so t & ~aT equals t & J. ag and be then both hold B | (t & J).
        this.state.aT = this.state.t & ~this.state.J;
        this.state.be = this.state.t & ~this.state.aT;
        this.state.bD = this.state.d | this.state.be;
        this.state.ag = this.state.B | this.state.be;
        this.state.be = this.state.B | this.state.be;
        this.state.be = this.state.af & this.state.be;
        // (aT & ~B) ^ aT equals aT & B.
        this.state.bz = this.state.aT & ~this.state.B;
        this.state.bz ^= this.state.aT;
        this.state.bz = this.state.af & this.state.bz;
        this.state.cb  = this.state.cb & ~this.state.J;
        this.state.cb ^= this.state.bW;
        this.state.cf ^= this.state.cb;
        // g is updated, and every earlier read of g in this method used the incoming value. cf is
        // then reset to (g | bs) ^ bs, which is g & ~bs, and cb and cf both take the part of it
        // inside ai.
        this.state.g  ^= this.state.cf;
        this.state.cf = this.state.g | this.state.bs;
        this.state.cf ^= this.state.bs;
        this.state.cb = this.state.cf & this.state.ai;
        this.state.cf &= this.state.ai;
        this.state.bW = this.state.ai & ~this.state.g;
        this.state.bW  = this.state.aa & ~this.state.bW;

        // aK = g | bs; bX takes its bits outside ai before aK is widened to g | bs | ai.
        this.state.aK  = this.state.g | this.state.bs;
        this.state.bX  = this.state.aK & ~this.state.ai;
        this.state.aK |= this.state.ai;
        this.state.bk  = this.state.J ^ this.state.B;
        this.state.bk  = this.state.af & this.state.bk;
        this.state.ce  = this.state.J & ~this.state.B;
        this.state.ce ^= this.state.t;
        this.state.ce  = this.state.af & ~this.state.ce;
        this.state.ce ^= this.state.t;
        this.state.ce  = this.state.d | this.state.ce;
        this.state.ce ^= this.state.bz;
        this.state.ce  = this.state.ce & ~this.state.l;
        this.state.bA |= this.state.J;
        this.state.bA ^= this.state.ah;
        this.state.bA  = this.state.R & ~this.state.bA;
        this.state.bA ^= this.state.an;
        // bF is updated and masks the N, T, bE and H updates that follow.
        this.state.bF ^= this.state.bA;
        this.state.bV  = this.state.bV & ~this.state.bF;
        this.state.bV ^= this.state.n;
        this.state.N ^= this.state.bV;
        this.state.aX  = this.state.aX & ~this.state.bF;
        this.state.aX ^= this.state.ci;
        this.state.T ^= this.state.aX;
        this.state.aX = this.state.c & ~this.state.bF;
        this.state.bi  = this.state.bF | this.state.bi;

        this.state.bi ^= this.state.cg;
        this.state.bE ^= this.state.bi;
        this.state.H  = this.state.bF | this.state.H;
        this.state.H ^= this.state.bU;
        this.state.H ^= this.state.R;
        this.state.bv  = this.state.bv & ~this.state.bF;
        this.state.ay |= this.state.J;
        this.state.ay ^= this.state.bd;
        this.state.ay  = this.state.ay & this.state.R;
        // bU reads cd ^ af before cd is OR-ed with af; reversing the two would make bU equal cd &
        // ~af.
        this.state.bd = this.state.J ^ this.state.t;
        this.state.cd ^= this.state.bd;
        this.state.bU = this.state.cd ^ this.state.af;
        this.state.cd |= this.state.af;
        // bi = J & ~t feeds aP, ag and ci. ci and bV both get bi & ~B, and n gets J & ~B twice.
        this.state.bi = this.state.J & ~this.state.t;
        this.state.cg = this.state.bi ^ this.state.B;
        this.state.cg  = this.state.cg ^ this.state.af;
        this.state.aP ^= this.state.bi;
        this.state.be ^= this.state.aP;
        this.state.be  = this.state.be & ~this.state.d;
        this.state.ci = this.state.bi & ~this.state.B;
        this.state.bV = this.state.bi & ~this.state.B;
        this.state.bV ^= this.state.aT;
        this.state.ag ^= this.state.bi;
        this.state.n  = this.state.af & ~this.state.ag;
        this.state.n ^= this.state.bV;

        this.state.be  ^= this.state.n;
        this.state.ag  = this.state.af & this.state.ag;
        this.state.n  = this.state.J & ~this.state.B;
        this.state.n ^= this.state.aT;
        this.state.bk ^= this.state.n;
        this.state.bk  = this.state.bk & ~this.state.d;
        this.state.n  = this.state.J & ~this.state.B;
        this.state.n  = this.state.af & ~this.state.n;
        this.state.bV = this.state.B | this.state.J;
        this.state.bV ^= this.state.aT;
        // This is the last write: bA = bV | af, where bV = (B | J) ^ aT, and the value stays in
        // the state for later readers.
        this.state.bA = this.state.bV | this.state.af;
    }
}

/*
 * Holds one view's constraint settings in four groups, with the main fields in d and the others in
 * c, b and e, plus a map f and an int a. The constructor fills each group with starting values.
 * a() copies the main group onto an e_2 params object, and clone() builds a fresh instance and
 * copies the four groups across. A field added to i must be added to clone(), and also to a() if
 * it should reach the params.
 */
package l1;

import java.util.Arrays;
import java.util.HashMap;

public final class h_2 {
    /**
     * clone() does not copy this map; a clone keeps the empty map its own constructor made.
     */
    public HashMap f;
    public final i d;
    public final j_2 c;
    public final k_2 b;
    public final l_2 e;
    /**
     * Copied by clone() but not read by a().
     */
    public int a;

    /**
     * Copies fields from d onto params one by one, and several pairs cross names. For example, N
     * goes to x and M to y, O to E and P to D, R to G and Q to F, and g0 and h0 become S and T.
     * These pairings decide which value lands where.
     */
    public final void a(e_2 params) {
        i constraintProperties = this.d;
        // Fields g to o go to params d to l with the letters shifted (g to d, h to e, and so on up
        // to o to l), while p to s keep their own letters.
        params.d = constraintProperties.g;
        params.e = constraintProperties.h;
        params.f = constraintProperties.i;
        params.g = constraintProperties.j;
        params.h = constraintProperties.k;
        params.i = constraintProperties.l;
        params.j = constraintProperties.m;
        params.k = constraintProperties.n;
        params.l = constraintProperties.o;
        params.p = constraintProperties.p;
        params.q = constraintProperties.q;
        params.r = constraintProperties.r;
        params.s = constraintProperties.s;
        params.leftMargin = constraintProperties.C;
        params.rightMargin = constraintProperties.D;
        params.topMargin = constraintProperties.E;
        params.bottomMargin = constraintProperties.F;
        params.x = constraintProperties.N;
        params.y = constraintProperties.M;
        params.u = constraintProperties.J;
        params.w = constraintProperties.L;
        // t and u go to z and A, w, x and y go to m, n and o, and v goes to B.
        params.z = constraintProperties.t;
        params.A = constraintProperties.u;
        params.m = constraintProperties.w;
        params.n = constraintProperties.x;
        params.o = constraintProperties.y;
        params.B = constraintProperties.v;
        params.P = constraintProperties.z;
        params.Q = constraintProperties.A;
        params.E = constraintProperties.O;
        params.D = constraintProperties.P;
        params.G = constraintProperties.R;
        params.F = constraintProperties.Q;
        params.S = constraintProperties.g0;
        params.T = constraintProperties.h0;
        // S and T go to H and I, U and V to L and M, W and X to J and K, and Y and Z to N and O.
        params.H = constraintProperties.S;
        params.I = constraintProperties.T;
        params.L = constraintProperties.U;
        params.M = constraintProperties.V;
        params.J = constraintProperties.W;
        params.K = constraintProperties.X;
        params.N = constraintProperties.Y;
        params.O = constraintProperties.Z;
        params.R = constraintProperties.B;
        // f, d and e go to c, a and b, and b and c become width and height.
        params.c = constraintProperties.f;
        params.a = constraintProperties.d;
        params.b = constraintProperties.e;
        params.width = constraintProperties.b;
        params.height = constraintProperties.c;
        String constraintTag = constraintProperties.f0;
        // A null f0 leaves params.U as it was instead of clearing it.
        if (constraintTag != null) {
            params.U = constraintTag;
        }
        // H feeds marginStart and G feeds marginEnd; both are written after leftMargin and
        // rightMargin, which come from C and D.
        params.setMarginStart(constraintProperties.H);
        params.setMarginEnd(this.d.G);
        // Runs last, after every field and margin above has been written.
        params.a();
    }

    /**
     * Builds the four groups with their starting values. Most int fields of i start at -1; t and u
     * start at 0.5, Y and Z at 1.0, O and P at -1.0, and i0 as true.
     */
    public h_2() {
        i properties = new i();
        properties.a = false;
        properties.d = -1;
        properties.e = -1;
        properties.f = -1.0F;
        properties.g = -1;
        properties.h = -1;
        properties.i = -1;
        properties.j = -1;
        properties.k = -1;
        properties.l = -1;
        properties.m = -1;
        properties.n = -1;
        properties.o = -1;
        properties.p = -1;
        properties.q = -1;
        properties.r = -1;
        properties.s = -1;
        properties.t = 0.5F;
        properties.u = 0.5F;
        properties.v = null;
        properties.w = -1;
        properties.x = 0;
        properties.y = 0.0F;
        properties.z = -1;
        properties.A = -1;
        properties.B = -1;
        properties.C = -1;
        properties.D = -1;
        properties.E = -1;
        properties.F = -1;
        properties.G = -1;
        properties.H = -1;
        properties.I = -1;
        properties.J = -1;
        properties.K = -1;
        properties.L = -1;
        properties.M = -1;
        properties.N = -1;
        properties.O = -1.0F;
        properties.P = -1.0F;
        properties.Q = 0;
        properties.R = 0;
        properties.S = 0;
        properties.T = 0;
        properties.U = -1;
        properties.V = -1;
        properties.W = -1;
        properties.X = -1;
        properties.Y = 1.0F;
        properties.Z = 1.0F;
        properties.a0 = -1;
        properties.b0 = 0;
        properties.c0 = -1;
        properties.g0 = false;
        properties.h0 = false;
        properties.i0 = true;
        this.d = properties;
        j_2 bias = new j_2();
        bias.a = -1;
        bias.b = -1;
        // c and d here, d of k_2, and f and g of l_2 start as NaN rather than 0.
        bias.c = Float.NaN;
        bias.d = Float.NaN;
        this.c = bias;
        k_2 size = new k_2();
        size.a = 0;
        size.b = 0;
        size.c = 1.0F;
        size.d = Float.NaN;
        this.b = size;
        l_2 transform = new l_2();
        transform.a = 0.0F;
        transform.b = 0.0F;
        transform.c = 0.0F;
        transform.d = 1.0F;
        transform.e = 1.0F;
        transform.f = Float.NaN;
        transform.g = Float.NaN;
        transform.h = 0.0F;
        transform.i = 0.0F;
        transform.j = 0.0F;
        transform.k = false;
        transform.l = 0.0F;
        this.e = transform;
        // Starts empty; nothing in this class adds to it.
        this.f = new HashMap();
    }

    /**
     * Builds a new instance through the constructor, so every group starts from the default
     * values, and then overwrites them with this instance's values group by group.
     */
    @Override
    public final Object clone() {
        h_2 copy = new h_2();
        i constraintProperties;
        constraintProperties = copy.d;
        constraintProperties.getClass();
        i constraintProperties2 = this.d;
        // Besides the fields a() reads, this also carries a, I, K, a0, b0, c0, d0, e0 and i0,
        // which a() never uses.
        constraintProperties.a = constraintProperties2.a;
        constraintProperties.b = constraintProperties2.b;
        constraintProperties.c = constraintProperties2.c;
        constraintProperties.d = constraintProperties2.d;
        constraintProperties.e = constraintProperties2.e;
        constraintProperties.f = constraintProperties2.f;
        constraintProperties.g = constraintProperties2.g;
        constraintProperties.h = constraintProperties2.h;
        constraintProperties.i = constraintProperties2.i;
        constraintProperties.j = constraintProperties2.j;
        constraintProperties.k = constraintProperties2.k;
        constraintProperties.l = constraintProperties2.l;
        constraintProperties.m = constraintProperties2.m;
        constraintProperties.n = constraintProperties2.n;
        constraintProperties.o = constraintProperties2.o;
        constraintProperties.p = constraintProperties2.p;
        constraintProperties.q = constraintProperties2.q;
        constraintProperties.r = constraintProperties2.r;
        constraintProperties.s = constraintProperties2.s;
        constraintProperties.t = constraintProperties2.t;
        constraintProperties.u = constraintProperties2.u;
        constraintProperties.v = constraintProperties2.v;
        constraintProperties.w = constraintProperties2.w;
        constraintProperties.x = constraintProperties2.x;
        constraintProperties.y = constraintProperties2.y;
        constraintProperties.z = constraintProperties2.z;
        constraintProperties.A = constraintProperties2.A;
        constraintProperties.B = constraintProperties2.B;
        constraintProperties.C = constraintProperties2.C;
        constraintProperties.D = constraintProperties2.D;
        constraintProperties.E = constraintProperties2.E;
        constraintProperties.F = constraintProperties2.F;
        constraintProperties.G = constraintProperties2.G;
        constraintProperties.H = constraintProperties2.H;
        constraintProperties.I = constraintProperties2.I;
        constraintProperties.J = constraintProperties2.J;
        constraintProperties.K = constraintProperties2.K;
        constraintProperties.L = constraintProperties2.L;
        constraintProperties.M = constraintProperties2.M;
        constraintProperties.N = constraintProperties2.N;
        constraintProperties.O = constraintProperties2.O;
        constraintProperties.P = constraintProperties2.P;
        constraintProperties.Q = constraintProperties2.Q;
        constraintProperties.R = constraintProperties2.R;
        constraintProperties.S = constraintProperties2.S;
        constraintProperties.T = constraintProperties2.T;
        constraintProperties.U = constraintProperties2.U;
        constraintProperties.V = constraintProperties2.V;
        constraintProperties.W = constraintProperties2.W;
        constraintProperties.X = constraintProperties2.X;
        constraintProperties.Y = constraintProperties2.Y;
        constraintProperties.Z = constraintProperties2.Z;
        constraintProperties.a0 = constraintProperties2.a0;
        constraintProperties.b0 = constraintProperties2.b0;
        constraintProperties.c0 = constraintProperties2.c0;
        // f0 and v are copied as references, so both instances point at the same objects.
        constraintProperties.f0 = constraintProperties2.f0;
        // d0 is copied element by element, so a later change to one instance's array does not show
        // up in the other; a null d0 stays null.
        int[] sourceArray = constraintProperties2.d0;
        if (sourceArray != null) {
            constraintProperties.d0 = Arrays.copyOf(sourceArray, sourceArray.length);
        } else {
            constraintProperties.d0 = null;
        }
        constraintProperties.e0 = constraintProperties2.e0;
        constraintProperties.g0 = constraintProperties2.g0;
        constraintProperties.h0 = constraintProperties2.h0;
        constraintProperties.i0 = constraintProperties2.i0;
        j_2 constraintBias = copy.c;
        constraintBias.getClass();
        j_2 constraintBias2 = this.c;
        constraintBias2.getClass();
        constraintBias.a = constraintBias2.a;
        constraintBias.b = constraintBias2.b;
        constraintBias.d = constraintBias2.d;
        constraintBias.c = constraintBias2.c;
        k_2 constraintSize2 = this.b;
        int value = constraintSize2.a;
        k_2 constraintSize = copy.b;
        constraintSize.a = value;
        constraintSize.c = constraintSize2.c;
        constraintSize.d = constraintSize2.d;
        constraintSize.b = constraintSize2.b;
        // All twelve fields a to l of e are copied, including the NaN values in f and g.
        l_2 constraintTransform = copy.e;
        constraintTransform.getClass();
        l_2 constraintTransform2 = this.e;
        constraintTransform2.getClass();
        constraintTransform.a = constraintTransform2.a;
        constraintTransform.b = constraintTransform2.b;
        constraintTransform.c = constraintTransform2.c;
        constraintTransform.d = constraintTransform2.d;
        constraintTransform.e = constraintTransform2.e;
        constraintTransform.f = constraintTransform2.f;
        constraintTransform.g = constraintTransform2.g;
        constraintTransform.h = constraintTransform2.h;
        constraintTransform.i = constraintTransform2.i;
        constraintTransform.j = constraintTransform2.j;
        constraintTransform.k = constraintTransform2.k;
        constraintTransform.l = constraintTransform2.l;
        copy.a = this.a;
        return copy;
    }
}

/*
 * Builds twelve static descriptors with yc1.j and yc1.h and passes each one to a c21 registry's a
 * method. In each yc1.f type, the first parameter is the container type and the second is the
 * value type. Nine hold a List<sn3> under number 150 on separate container types. eo3 also gets
 * lists under 152 and 153 and a single sn3.b.c under 151, and co3 gets an Integer under 151 with
 * default 0. Static initialisers run in textual order when the class loads, so every field is set
 * before registerAll can be called.
 */
package lib.page.core;

import java.util.List;

public final class PageExtensions {
    /**
     * The only INT32 descriptor; it is built by yc1.j with default 0 and number 151 for co3.
     */
    public static final yc1.f<co3, Integer> countExtension = yc1.j(co3.F(), 0, null, null, 151, he5.b.INT32, Integer.class);
    public static final yc1.f<tn3, List<sn3>> tnPagesExtension;
    public static final yc1.f<un3, List<sn3>> unPagesExtension;
    public static final yc1.f<zn3, List<sn3>> znPagesExtension;
    public static final yc1.f<eo3, List<sn3>> eoItemsExtension;
    public static final yc1.f<eo3, List<sn3>> eoItems152Extension;
    public static final yc1.f<eo3, List<sn3>> eoItems153Extension;
    public static final yc1.f<eo3, sn3.b.c> eoSingleExtension;
    public static final yc1.f<xn3, List<sn3>> xnPagesExtension;
    public static final yc1.f<lo3, List<sn3>> loPagesExtension;
    public static final yc1.f<ho3, List<sn3>> hoPagesExtension;
    public static final yc1.f<jo3, List<sn3>> joPagesExtension;

    /**
     * Passes the twelve fields to registry.a in declaration order; a descriptor added above must
     * also be added here, or it is never registered.
     */
    public static void registerAll(c21 registry) {
        registry.a(countExtension);
        registry.a(tnPagesExtension);
        registry.a(unPagesExtension);
        registry.a(znPagesExtension);
        registry.a(eoItemsExtension);
        registry.a(eoItems152Extension);
        registry.a(eoItems153Extension);
        registry.a(eoSingleExtension);
        registry.a(xnPagesExtension);
        registry.a(loPagesExtension);
        registry.a(hoPagesExtension);
        registry.a(joPagesExtension);
    }

    static {
        // Runs once at class load, after the countExtension initializer above.
        tn3 tnInstance = tn3.t0();
        sn3 snInstance = sn3.u();
        he5.b messageType = he5.b.MESSAGE;
        tnPagesExtension = yc1.h(tnInstance, snInstance, null, 150, messageType, false, sn3.class);
        unPagesExtension = yc1.h(un3.C(), sn3.u(), null, 150, messageType, false, sn3.class);
        znPagesExtension = yc1.h(zn3.V(), sn3.u(), null, 150, messageType, false, sn3.class);
        eoItemsExtension = yc1.h(eo3.T(), sn3.u(), null, 150, messageType, false, sn3.class);
        // eo3 has three list descriptors that differ only in number (150, 152, 153), so each needs
        // its own field.
        eoItems152Extension = yc1.h(eo3.T(), sn3.u(), null, 152, messageType, false, sn3.class);
        eoItems153Extension = yc1.h(eo3.T(), sn3.u(), null, 153, messageType, false, sn3.class);
        // Unlike the list descriptors, this call goes through yc1.j, passes sn3.b.c.G() twice,
        // uses number 151 and has no boolean argument.
        eoSingleExtension = yc1.j(eo3.T(), sn3.b.c.G(), sn3.b.c.G(), null, 151, messageType, sn3.b.c.class);
        xnPagesExtension = yc1.h(xn3.y(), sn3.u(), null, 150, messageType, false, sn3.class);
        loPagesExtension = yc1.h(lo3.D(), sn3.u(), null, 150, messageType, false, sn3.class);
        hoPagesExtension = yc1.h(ho3.S(), sn3.u(), null, 150, messageType, false, sn3.class);
        joPagesExtension = yc1.h(jo3.F(), sn3.u(), null, 150, messageType, false, sn3.class);
    }
}

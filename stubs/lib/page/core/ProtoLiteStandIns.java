/*
 * Stand-ins for the obfuscated protobuf-lite classes that the first-commit fragment PageExtensions
 * uses: yc1 = GeneratedMessageLite (yc1.f = GeneratedExtension, yc1.h / yc1.j = the repeated /
 * singular extension factories), he5.b = WireFormat.FieldType, c21 = ExtensionRegistryLite, and
 * the generated message classes co3, tn3, un3, zn3, eo3, xn3, lo3, ho3, jo3, sn3 (sn3.b.c nested),
 * each with its default-instance getter under the obfuscated name PageExtensions calls.
 * protobuf is not part of this build; only the members PageExtensions calls.
 */
package lib.page.core;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for protobuf-lite's GeneratedMessageLite (obfuscated yc1). */
abstract class yc1 {
    /** Stand-in for GeneratedExtension: an extension field of messages of type C. */
    static final class f<C, T> {
        final C containingTypeDefaultInstance;
        final T defaultValue;
        final Object messageDefaultInstance;
        final int number;
        final he5.b type;
        final boolean repeated;
        final boolean packed;
        final Class<?> singularType;

        f(C containing, T defaultValue, Object messageDefault, int number, he5.b type, boolean repeated, boolean packed, Class<?> singularType) {
            this.containingTypeDefaultInstance = containing;
            this.defaultValue = defaultValue;
            this.messageDefaultInstance = messageDefault;
            this.number = number;
            this.type = type;
            this.repeated = repeated;
            this.packed = packed;
            this.singularType = singularType;
        }
    }

    /** newRepeatedGeneratedExtension. */
    static <C, T> f<C, List<T>> h(C containing, T messageDefault, Object enumTypeMap, int number, he5.b type, boolean packed, Class<T> singularType) {
        // enumTypeMap is dropped in this stub, as it is in j below; protobuf-lite keeps it in the
        // extension's descriptor to look up enum values while parsing.
        return new f<>(containing, java.util.Collections.<T>emptyList(), messageDefault, number, type, true, packed, singularType);
    }

    /** newSingularGeneratedExtension. */
    static <C, T> f<C, T> j(C containing, T defaultValue, Object messageDefault, Object enumTypeMap, int number, he5.b type, Class<?> singularType) {
        return new f<>(containing, defaultValue, messageDefault, number, type, false, false, singularType);
    }
}

/** Stand-in for protobuf's WireFormat (obfuscated he5). */
final class he5 {
    private he5() {}

    /** WireFormat.FieldType. */
    enum b { DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES, UINT32, ENUM, SFIXED32, SFIXED64, SINT32, SINT64 }
}

/** Stand-in for protobuf-lite's ExtensionRegistryLite (obfuscated c21): extensions by message class and number. */
final class c21 {
    private final Map<String, yc1.f<?, ?>> extensions = new ConcurrentHashMap<>();

    void a(yc1.f<?, ?> extension) {
        extensions.put(extension.containingTypeDefaultInstance.getClass().getName() + "#" + extension.number, extension);
    }

    yc1.f<?, ?> find(Object containingDefault, int number) {
        return extensions.get(containingDefault.getClass().getName() + "#" + number);
    }
}

/** Obfuscated generated message co3 (only its default instance). */
final class co3 extends yc1 {
    private static final co3 DEFAULT_INSTANCE = new co3();
    static co3 F() { return DEFAULT_INSTANCE; }
}

/** Obfuscated generated message tn3 (only its default instance). */
final class tn3 extends yc1 {
    private static final tn3 DEFAULT_INSTANCE = new tn3();
    static tn3 t0() { return DEFAULT_INSTANCE; }
}

/** Obfuscated generated message un3 (only its default instance). */
final class un3 extends yc1 {
    private static final un3 DEFAULT_INSTANCE = new un3();
    static un3 C() { return DEFAULT_INSTANCE; }
}

/** Obfuscated generated message zn3 (only its default instance). */
final class zn3 extends yc1 {
    private static final zn3 DEFAULT_INSTANCE = new zn3();
    static zn3 V() { return DEFAULT_INSTANCE; }
}

/** Obfuscated generated message eo3 (only its default instance). */
final class eo3 extends yc1 {
    private static final eo3 DEFAULT_INSTANCE = new eo3();
    static eo3 T() { return DEFAULT_INSTANCE; }
}

/** Obfuscated generated message xn3 (only its default instance). */
final class xn3 extends yc1 {
    private static final xn3 DEFAULT_INSTANCE = new xn3();
    static xn3 y() { return DEFAULT_INSTANCE; }
}

/** Obfuscated generated message lo3 (only its default instance). */
final class lo3 extends yc1 {
    private static final lo3 DEFAULT_INSTANCE = new lo3();
    static lo3 D() { return DEFAULT_INSTANCE; }
}

/** Obfuscated generated message ho3 (only its default instance). */
final class ho3 extends yc1 {
    private static final ho3 DEFAULT_INSTANCE = new ho3();
    static ho3 S() { return DEFAULT_INSTANCE; }
}

/** Obfuscated generated message jo3 (only its default instance). */
final class jo3 extends yc1 {
    private static final jo3 DEFAULT_INSTANCE = new jo3();
    static jo3 F() { return DEFAULT_INSTANCE; }
}

/** Obfuscated generated message sn3 (a page) with its nested message sn3.b.c. */
final class sn3 extends yc1 {
    private static final sn3 DEFAULT_INSTANCE = new sn3();
    static sn3 u() { return DEFAULT_INSTANCE; }

    static final class b {
        private b() {}

        static final class c extends yc1 {
            private static final c DEFAULT_INSTANCE = new c();
            static c G() { return DEFAULT_INSTANCE; }
        }
    }
}

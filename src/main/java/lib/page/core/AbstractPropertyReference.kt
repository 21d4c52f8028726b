/*
 * Property references that track whether they stand for a synthetic Java property, set once from
 * the constructor flags. A synthetic reference computes to itself, refuses getReflected and prints
 * a fixed message; every other reference defers to CallableReference.
 */
package lib.page.core

import kotlin.jvm.internal.CallableReference

public abstract class AbstractPropertyReference : CallableReference, KProperty {
    @JvmField
    public val isSynthetic: kotlin.Boolean

    public override fun getReflected(): KProperty {
        return when {
            // Synthetic properties have no reflected form, so this throws instead of casting the
            // base result.
            isSynthetic -> throw UnsupportedOperationException(
                "Kotlin reflection is not yet supported for synthetic Java properties"
            )

            else        -> super.getReflected() as KProperty
        }
    }

    public override fun compute(): KCallable? {
        return when {
            isSynthetic -> this
            else        -> super.compute()
        }
    }

    public override fun equals(other: Any?): kotlin.Boolean {
        when {
            other === this -> {
                return true
            }

            other is AbstractPropertyReference -> {
                // References match when owner, name, signature and bound receiver are all equal;
                // the synthetic flag is not compared.
                if (owner != other.owner || name != other.name || signature != other.signature || boundReceiver != other.boundReceiver) {
                    return false
                }

                return true
            }

            other is KProperty -> {
                // Any other KProperty is compared with the computed object, so a reference can
                // equal the property it resolves to.
                return other == compute()
            }

            else -> {
                return false
            }
        }
    }

    public override fun hashCode(): kotlin.Int =
            ((owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode())

    public override fun toString(): kotlin.String {
        val result = compute()
        return when {
            // For a synthetic property, compute returns this, which selects the fallback text.
            result !== this -> result.toString()
            else -> {
                "property $name (Kotlin reflection is not available)"
            }
        }
    }

    public constructor() : super() {
        isSynthetic = false
    }

    // The lowest flag bit is handed to the base class; the second bit marks a synthetic property.
    public constructor(boundReceiver: Any?, ownerClass: Class<*>?, name: kotlin.String?, signature: kotlin.String?, flags: kotlin.Int) : super(boundReceiver, ownerClass, name, signature, (flags and 1) == 1) {
        this.isSynthetic = (flags and 2) == 2
    }

}

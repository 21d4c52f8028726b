// Stand-in for the PubMatic OpenWrap SDK (com.pubmatic.sdk.nativead.POBNativeTemplateType): the
// template a native ad is rendered with.
package com.pubmatic.sdk.nativead;

public enum POBNativeTemplateType {
    SMALL,
    MEDIUM,
    CUSTOM
}

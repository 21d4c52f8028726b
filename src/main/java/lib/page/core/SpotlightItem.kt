package lib.page.core

/** One target of a Spotlight: where it points, its shapes, its overlay and its listener. */
typealias SpotlightItem = SpotlightOptions

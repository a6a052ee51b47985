package core

/** The banner helper lives in app.ads.callbacks; some screens import it from here. */
typealias BannerAdController = app.ads.callbacks.BannerAdController

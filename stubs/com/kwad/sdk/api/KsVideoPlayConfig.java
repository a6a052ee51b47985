// Stands in for the Kuaishou ad SDK's KsVideoPlayConfig (com.kwad.sdk.api): how a video ad plays;
// the app passes none.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
}

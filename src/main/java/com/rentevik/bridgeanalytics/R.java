package com.rentevik.bridgeanalytics;

public final class R {

    private R() {
    }

}

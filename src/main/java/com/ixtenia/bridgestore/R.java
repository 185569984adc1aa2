package com.ixtenia.bridgestore;

public final class R {

    private R() {
    }

}

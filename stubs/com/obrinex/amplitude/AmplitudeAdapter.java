// Stand-in for the maker's Amplitude adapter (com.obrinex:amplitude 1.2.2, not public): an SDK integration that
// SsdApplication hands to Framework.init; nothing in this build calls its members.
package com.obrinex.amplitude;

import com.obrinex.rxbase.Wrapper;

public class AmplitudeAdapter extends Wrapper {
}

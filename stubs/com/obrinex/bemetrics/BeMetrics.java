// Stand-in for the maker's bemetrics SDK (com.obrinex:bemetrics 3.5.1, not public): an SDK integration that
// SsdApplication hands to Framework.init; nothing in this build calls its members.
package com.obrinex.bemetrics;

import com.obrinex.rxbase.Wrapper;

public class BeMetrics extends Wrapper {
}

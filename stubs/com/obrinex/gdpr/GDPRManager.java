// Stand-in for the maker's GDPR SDK (com.obrinex:gdpr 3.3.4, not public): an SDK integration that
// SsdApplication hands to Framework.init; nothing in this build calls its members.
package com.obrinex.gdpr;

import com.obrinex.rxbase.Wrapper;

public class GDPRManager extends Wrapper {
}

// Stand-in for the maker's rxbase SDK (com.obrinex:rxbase 2.6.1, not public): the base class of the SDK integrations
// that Framework.init takes and that ReviewsManager extends.
package com.obrinex.rxbase;

public class Wrapper {
}

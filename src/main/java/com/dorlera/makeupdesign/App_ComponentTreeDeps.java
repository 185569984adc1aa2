/*
 * An empty final class with no fields, methods or nested types.
 */
package com.dorlera.makeupdesign;

public final class App_ComponentTreeDeps {
}

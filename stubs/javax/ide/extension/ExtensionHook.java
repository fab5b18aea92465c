// Stand-in for the host IDE's API (JSR-198 extension API), written from how this project calls it.
package javax.ide.extension;

/**
 * Base of a hook handler: the visitor the host calls for an element that a hook-handler binds.
 */
public abstract class ExtensionHook extends ElementVisitor {
}

// Stand-in for the host IDE's API (JSR-198 extension API), written from how this project calls it.
package javax.ide.extension;

/**
 * Visits one element of an extension manifest; both callbacks do nothing until overridden.
 */
public abstract class ElementVisitor {
  /**
   * Called at the start of the element.
   */
  public void start(ElementStartContext ctx) {
  }

  /**
   * Called at the end of the element, when its text is known.
   */
  public void end(ElementEndContext ctx) {
  }
}

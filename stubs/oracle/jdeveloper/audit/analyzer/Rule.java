// Stand-in for the host IDE's audit API, written from how this project calls it.
package oracle.jdeveloper.audit.analyzer;

/**
 * An audit rule registered by an extension's manifest.
 */
public class Rule {
  /**
   * Creates the rule of the given id.
   */
  public Rule(String id) {
    _id = id;
  }

  /**
   * Returns the rule's id, as written in the manifest and in @ExtensionResource.
   */
  public String getId() {
    return _id;
  }

  private final String _id;
}

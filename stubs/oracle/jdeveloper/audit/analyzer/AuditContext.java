// Stand-in for the host IDE's audit API, written from how this project calls it.
package oracle.jdeveloper.audit.analyzer;

/**
 * The host's side of an audit, handed to each enter method.
 */
public interface AuditContext {
  /**
   * Reports a violation of the rule at the given node.
   */
  void report(Rule rule, Object node);
}

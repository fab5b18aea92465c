// Stand-in for the host IDE's audit API, written from how this project calls it.
package oracle.jdeveloper.audit.analyzer;

/**
 * Base of an audit analyzer; the host calls its enter methods for the nodes it visits.
 */
public abstract class Analyzer {
}

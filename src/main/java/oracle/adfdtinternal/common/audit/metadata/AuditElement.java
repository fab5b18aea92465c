package oracle.adfdtinternal.common.audit.metadata;

import java.util.Collection;

/**
 * Class representing audit elements of a Java element, such as package, class and method.
 * Each audit element has a name and a map of child audit elements.
 */
public class AuditElement<T extends AuditElement> {
  /**
   * The name is the key under which a parent map stores this element, so it must be set before the
   * element is added.
   */
  public void setName (String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }

  public AuditElementMap<T> getAuditElementMap() {
    return _auditElementMap;
  }

  public Collection<T> getAuditElements() {
    return _auditElementMap.getAuditElements();
  }

  private String _name;
  /**
   * Child elements are keyed by name, so an entry with the same name replaces the earlier one.
   */
  private AuditElementMap<T> _auditElementMap = new AuditElementMap<T>();
}

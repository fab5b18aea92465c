package oracle.adfdtinternal.common.audit.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Map to store audit elements.
 * Audit elements are stored in a map using their names, as returned by
 * getName(), as the key.
 */
public class AuditElementMap<T extends AuditElement> {
  /**
   * The map is created lazily. An element with a name that is already present replaces the
   * existing entry.
   */
  public void addAuditElement(T auditElement) {
    if (_map == null) {
      _map = new HashMap<String, T> ();
    }

    _map.put(auditElement.getName(), auditElement);
  }

  public T getAuditElement(String name) {
    return _map == null ? null : _map.get(name);
  }

  public boolean hasAuditElement(String name) {
    return _map == null ? false : _map.containsKey(name);
  }

  public Collection<T> getAuditElements() {
    // Returns a read-only view, so callers cannot change the map through it.
    return _map == null ? Collections.<T> emptyList() : Collections.unmodifiableCollection(_map.values());
  }

  public int getSize() {
    return _map == null ? 0 : _map.size();
  }

  private Map <String, T> _map;
}

// Stand-in for the host IDE's audit API, written from how this project calls it.
package oracle.jdeveloper.audit.extension;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an analyzer field that the host sets to the registered resource of the given id, such as a Rule.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExtensionResource {
  /**
   * The resource's id.
   */
  String value();
}

/*
 * Locale subclass for en that only calls its parent's no-argument constructor.
 */
package oracle.adfdtinternal.common.audit.resource;

public class ExtensionResources_en extends ExtensionResources
{
  public ExtensionResources_en()
  {
    super();
  }

}

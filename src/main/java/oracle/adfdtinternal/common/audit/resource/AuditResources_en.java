/*
 * Inherits getContents without change, so the en locale gets the base bundle's English entries.
 */
package oracle.adfdtinternal.common.audit.resource;

public class AuditResources_en extends AuditResources
{
}

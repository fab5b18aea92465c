package oracle.adfdtinternal.common.audit;

/**
 * Constants used by ADF common audit extension.
 */
public interface ADFAuditConstants {
  /**
   * Namespace of the ADF common audit public hook
   */
  String ADF_COMMON_AUDIT_PUBLIC_HOOK_NS = "http://xmlns.oracle.com/adfdt/common/audit";

  /**
   * Name of the ADF common audit public hook
   */
  String ADF_COMMON_AUDIT_PUBLIC_HOOK_NAME = "adf-common-audit";

  /**
   * Name of Java audit metadata element
   */
  String ADF_JAVA_AUDIT_METADATA = "java-audit-metadata";
  
  /**
   * System property to disable ADF Java Audit rules.
   */
  String DISABLE_ADF_JAVA_AUDIT_PROP = "disableAdfJavaAudit";
}

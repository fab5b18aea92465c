package oracle.adfdtinternal.common.audit.extension;

import javax.ide.extension.ElementEndContext;
import javax.ide.extension.ElementName;
import javax.ide.extension.ElementStartContext;
import javax.ide.extension.ElementVisitor;
import javax.ide.extension.ExtensionHook;

import oracle.adfdtinternal.common.audit.ADFAuditConstants;
import oracle.adfdtinternal.common.audit.metadata.JavaAuditMetadata;

/**
 * Public hook to load metadata of auditing ADF Java classes and methods.
 * An XPack can define its own public hook to add additional auditing metadata.
 */
public class ADFCommonAuditExtensionHook extends ExtensionHook {
    @Override
    public void start(ElementStartContext ctx) {
        // Each java-audit-metadata child element in the hook namespace is handled by its own
        // visitor.
        ctx.registerChildVisitor(_JAVA_AUDIT_METADATA, new JavaAuditMetadataVisitor());
    }

    private final class JavaAuditMetadataVisitor extends ElementVisitor {
        @Override
        public void end(ElementEndContext ctx) {
            // The element text is a classpath resource name. Every registered resource is merged
            // into the one shared singleton.
            JavaAuditMetadata.getInstance().updateFromFile(ctx.getText());
        }
    }

    private static final ElementName _JAVA_AUDIT_METADATA =
        new ElementName(ADFAuditConstants.ADF_COMMON_AUDIT_PUBLIC_HOOK_NS,
                        ADFAuditConstants.ADF_JAVA_AUDIT_METADATA);
}

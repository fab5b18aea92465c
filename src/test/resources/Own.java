/*
 * Audit input: a class in ext.internal.view importing from its own root, another ext package, the
 * JDK and oracle.
 */
package ext.internal.view;

import ext.internal.util.Helper;
import ext.lib.Tool;
import java.util.List;
import oracle.adf.model.Binding;

class Own {
}

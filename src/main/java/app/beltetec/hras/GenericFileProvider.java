/*
 * Subclasses androidx FileProvider unchanged; every behavior is inherited from it.
 */
package app.beltetec.hras;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}

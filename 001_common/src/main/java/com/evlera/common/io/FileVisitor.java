/*
 * Callback contract that takes one File per call and leaves the handling to implementations.
 */
package com.evlera.common.io;

import java.io.File;

public interface FileVisitor {

	public void visit(File file);

}

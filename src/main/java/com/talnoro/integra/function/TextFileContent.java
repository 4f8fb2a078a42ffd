/*
 * Expression function that reads a whole text file into a string, taking the path from the single
 * argument given to create. Read failures are recorded on the test context when that is the
 * source, and raised otherwise.
 */
package com.talnoro.integra.function;

import com.talnoro.ghTester.expressions.EvalUtils;
import com.talnoro.ghTester.expressions.EvaluationException;
import com.talnoro.ghTester.expressions.Function;
import com.talnoro.ghTester.runtime.TestContext;
import com.talnoro.tags.system.SystemFailureVariable;
import com.talnoro.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class TextFileContent extends Function {
	
	private final Function path;
	
	public TextFileContent() {
		this.path = null;
	}
	
	private TextFileContent(final Function path) {
		this.path = path;
	}
	
	@Override
	public Function create(final int size, final Vector parms) {
		if (size != 1){
			return null;
		}
		return new TextFileContent((Function) parms.get(0));
	}

	@Override
	public Object evaluate(Object source) {
		String quotedPath = path.evaluateAsString(source);
		if(EvalUtils.isString(quotedPath)){
			quotedPath= EvalUtils.getString(quotedPath);
		}

		if (quotedPath!=null&&!quotedPath.isEmpty()){
			// A path with exactly one leading backslash gets a second one, so \share\a.txt becomes
			// \\share\a.txt; paths already starting with two are left alone.
			if(quotedPath.startsWith("\\")&& !quotedPath.startsWith("\\\\")) { 
				quotedPath ="\\"+quotedPath;
			}
		}
		
		try {
			return StringUtils.stringFromFile(new File(quotedPath));
		} catch (IOException e) {
			// With a TestContext source the caller receives null rather than an exception.
			if (source instanceof TestContext){
				if (((TestContext) source).getTagDataStore().contains("SYSTEM/FAILURE")){
					SystemFailureVariable sfv=(SystemFailureVariable) ((TestContext) source).getTagDataStore().getSystemVariable("SYSTEM/FAILURE");
					sfv.setExceptionString(e.toString());
				}
				return null;
			}
			throw new EvaluationException(e.toString());
		}
	}

}

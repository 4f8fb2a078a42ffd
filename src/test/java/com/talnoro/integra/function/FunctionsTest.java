/*
 * Tests the Now and TextFileContent expression functions, building each call from string literals
 * and evaluating it. Now must format the current time by its one pattern argument and reject other
 * argument counts. TextFileContent must return a file's full text, and it reports a missing file
 * either into the run's failure variable or as an EvaluationException.
 */
package com.talnoro.integra.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talnoro.ghTester.expressions.EvaluationException;
import com.talnoro.ghTester.expressions.Function;
import com.talnoro.ghTester.runtime.TestContext;
import com.talnoro.tags.TagDataStore;
import com.talnoro.tags.system.SystemFailureVariable;

import example.PluginHost;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FunctionsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Wraps each argument as a literal and creates a call of that arity; create gives null when
	 * the function rejects the count.
	 */
	private static Function call(Function function, String... args) {
		Vector<Function> params = new Vector<Function>();
		for (String arg : args)
			params.add(PluginHost.literal(arg));
		return function.create(args.length, params);
	}

	@Test
	public void nowFormatsTheCurrentTimeAndTakesOneArgumentOnly() {
		// The time is read before and after the call because the minute may roll over in between,
		// e.g. 10:59 then 11:00; the result may match either one.
		String before = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		Object now = call(new Now(), "yyyy-MM-dd HH:mm").evaluate(null);
		String after = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		assertTrue(now + " is not between " + before + " and " + after, Arrays.asList(before, after).contains(now));
		assertNull(call(new Now()));
		assertNull(call(new Now(), "yyyy", "MM"));
	}

	@Test
	public void textFileContentReadsAQuotedPath() throws Exception {
		File file = folder.newFile("text.txt");
		Files.writeString(file.toPath(), "line one\nline two\n");
		assertEquals("line one\nline two\n", call(new TextFileContent(), "\"" + file.getPath() + "\"").evaluate(null));
	}

	@Test
	public void aMissingFileIsRecordedInATestRunAndThrownOutsideOne() {
		Function missing = call(new TextFileContent(), new File(folder.getRoot(), "missing.txt").getPath());
		TagDataStore tags = new TagDataStore();
		SystemFailureVariable failure = new SystemFailureVariable();
		tags.setSystemVariable("SYSTEM/FAILURE", failure);
		// Inside a TestContext the failure goes to SYSTEM/FAILURE and evaluate gives null; with a
		// null source the same failure is thrown instead.
		assertNull(missing.evaluate(new TestContext(tags)));
		assertTrue(failure.getExceptionString(), failure.getExceptionString().contains("missing.txt"));
		try {
			missing.evaluate(null);
			throw new AssertionError("no EvaluationException");
		} catch (EvaluationException expected) {
			assertTrue(expected.getMessage().contains("missing.txt"));
		}
	}
}

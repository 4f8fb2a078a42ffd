/*
 * Drives the plug-in's node processor editor through its Swing table and buttons. After each
 * action it checks the handler class list that the editor's configuration yields through
 * IntegraNodeProcessorFactory.loadModel. Each test sets a configuration from class names, then
 * adds, reverses, deletes or drags rows; the change listener count and the table's transfer
 * handler are checked as well. The editor is built with the JVM's headless flag lifted briefly,
 * since its table needs row dragging.
 */
package com.talnoro.integra.messagehandler.nodeprocessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorEditor;
import com.talnoro.integra.messagehandler.MessageHandlerPlugin;
import com.talnoro.integra.nls.GHMessages;
import com.talnoro.tags.TagDataStore;
import com.talnoro.utils.ObservableMap;

import example.PluginHost;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.TransferHandler;
import javax.swing.TransferHandler.TransferSupport;

import org.junit.Test;

public class IntegraNodeProcessorEditorTest {
	private static final String BASE64 = "integra.handlers.Base64Handler";
	private static final String HEX = "integra.handlers.HexHandler";
	private static final String MISSING = "com.example.Missing";

	private final PluginHost host = new PluginHost(new MessageHandlerPlugin());
	private final INodeProcessorEditor editor = createEditor();
	/**
	 * Counts change events; JUnit makes a new instance for each test, so the count starts at zero
	 * in each.
	 */
	private int changes = 0;

	/**
	 * The editor turns on row dragging, which JTable refuses in a headless JVM; the JVM's headless
	 * flag is lifted while the plug-in's UI factory creates it, after Swing has started headless.
	 */
	private INodeProcessorEditor createEditor() {
		new JTable();
		try {
			Field headless = GraphicsEnvironment.class.getDeclaredField("headless");
			headless.setAccessible(true);
			headless.set(null, Boolean.FALSE);
			try {
				return host.getNodeProcessorPlugin().getUIFactory().createEditor(new TagDataStore(), new ObservableMap());
			} finally {
				// The flag is put back in finally so that later Swing code in the JVM runs
				// headless again, even when createEditor throws.
				headless.set(null, Boolean.TRUE);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private List<String> saved() {
		List<String> model = new ArrayList<String>();
		// Reads the handler classes that the current configuration would save, in table order.
		IntegraNodeProcessorFactory.loadModel(editor.getConfiguration(), model);
		return model;
	}

	private <T> T find(Container container, Class<T> type, String text) {
		for (Component c : container.getComponents()) {
			// When text is given the component is cast to JButton, so callers pass text only with
			// JButton.class. The search is depth-first, checking each component before its
			// children, and it returns the first match.
			if (type.isInstance(c) && (text == null || text.equals(((JButton) c).getText())))
				return type.cast(c);
			T inner = c instanceof Container ? find((Container) c, type, text) : null;
			if (inner != null)
				return inner;
		}
		return null;
	}

	private JTable table() {
		return find(editor.getComponentPart(0), JTable.class, null);
	}

	private void click(String label) {
		// A label that matches no button gives null and a NullPointerException here.
		find(editor.getComponentPart(0), JButton.class, label).doClick();
	}

	/** Swing makes drop supports only from a drop event; the drop lands above the first row. */
	private TransferSupport dropOnFirstRow(JTable table) throws ReflectiveOperationException {
		Constructor<TransferSupport> drop = TransferSupport.class.getDeclaredConstructor(Component.class, DropTargetEvent.class);
		drop.setAccessible(true);
		return drop.newInstance(table, new DropTargetDropEvent(table.getDropTarget().getDropTargetContext(),
				new Point(0, 0), DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY_OR_MOVE));
	}

	@Test
	public void anUndeclaredClassShowsAsNotInTheClassPathAndIsSavedBack() {
		editor.setConfiguration(host.configure(Arrays.asList(BASE64, MISSING)));
		JTable table = table();
		assertEquals(2, table.getRowCount());
		// Each row shows a name, the class name and whether the class was found. The declared
		// handler shows its declared name, and the unknown class shows the last part of its name.
		assertEquals(Arrays.asList("Base64", BASE64, true), Arrays.asList(table.getValueAt(0, 0), table.getValueAt(0, 1), table.getValueAt(0, 2)));
		assertEquals(Arrays.asList("Missing", MISSING, false), Arrays.asList(table.getValueAt(1, 0), table.getValueAt(1, 1), table.getValueAt(1, 2)));
		assertEquals(Arrays.asList(BASE64, MISSING), saved());
	}

	@Test
	public void anAddedRowIsSavedOnlyOnceAHandlerIsChosen() {
		editor.setConfiguration(host.configure(Arrays.asList(HEX)));
		click(GHMessages.IntegraNodeProcessorEditor_add);
		JTable table = table();
		assertEquals(2, table.getRowCount());
		assertEquals(Arrays.asList(HEX), saved());

		table.editCellAt(1, 0);
		JComboBox combo = (JComboBox) table.getEditorComponent();
		// Index 0 of the handler list is Base64, the first declared handler, so choosing it saves
		// BASE64 at once, without stopping the cell edit.
		combo.setSelectedIndex(0);
		assertEquals(Arrays.asList(HEX, BASE64), saved());
	}

	@Test
	public void reverseReversesTheOrderAndDeleteRemovesTheSelectedRow() {
		editor.setConfiguration(host.configure(Arrays.asList(BASE64, HEX, MISSING)));
		click(GHMessages.IntegraNodeProcessorEditor_reverse);
		assertEquals(Arrays.asList(MISSING, HEX, BASE64), saved());
		// After the reverse, row 1 holds HEX.
		table().setRowSelectionInterval(1, 1);
		click(GHMessages.IntegraNodeProcessorEditor_delete);
		assertEquals(Arrays.asList(MISSING, BASE64), saved());
	}

	@Test
	public void everyEditOfTheRowsTellsTheChangeListener() {
		editor.setConfiguration(host.configure(Arrays.asList(BASE64, HEX)));
		// The listener is set after setConfiguration, so only the three button actions below are
		// counted, one event each.
		editor.setChangeListener(e -> changes++);
		click(GHMessages.IntegraNodeProcessorEditor_add);
		click(GHMessages.IntegraNodeProcessorEditor_reverse);
		table().setRowSelectionInterval(0, 0);
		click(GHMessages.IntegraNodeProcessorEditor_delete);
		assertEquals(3, changes);
	}

	@Test
	public void aMovedRowLeavesItsOwnPlaceAndADropOfNoKnownHandlerInsertsNothing() throws Exception {
		editor.setConfiguration(host.configure(Arrays.asList(BASE64, HEX, MISSING)));
		JTable table = table();
		IntegraNodeProcessorEditor.TableTransferHandler handler = (IntegraNodeProcessorEditor.TableTransferHandler) table.getTransferHandler();

		table.setRowSelectionInterval(2, 2);
		Transferable dragged = handler.createTransferable(table);
		assertEquals(MISSING, dragged.getTransferData(DataFlavor.stringFlavor));
		// The copy goes in at row 0, which moves the dragged row from index 2 to index 3.
		// exportDone must remove it there, giving MISSING, BASE64, HEX.
		handler.importString(dropOnFirstRow(table), MISSING);
		handler.exportDone(table, dragged, TransferHandler.MOVE);
		assertEquals(Arrays.asList(MISSING, BASE64, HEX), saved());

		// This name is refused and no row is added, although the dragged MISSING name, also
		// undeclared, was taken above.
		assertFalse(handler.importString(dropOnFirstRow(table), "no.such.Type"));
		assertEquals(3, table.getRowCount());

		table.setRowSelectionInterval(0, 0); // dropped on another component
		// A move that ends with no import into this table only removes the dragged row, here
		// MISSING at row 0.
		handler.exportDone(table, handler.createTransferable(table), TransferHandler.MOVE);
		assertEquals(Arrays.asList(BASE64, HEX), saved());
	}
}

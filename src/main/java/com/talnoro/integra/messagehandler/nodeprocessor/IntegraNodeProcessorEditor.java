/*
 * Swing panel that edits the ordered list of handler classes stored in a node processor
 * configuration. setConfiguration loads the saved class names and matches each one to an available
 * handler by type, creating a placeholder for unknown types, then fills a three-column table.
 * getConfiguration writes the handler types back through IntegraNodeProcessorFactory.saveModel.
 * Rows are added, deleted, reversed, reordered by drag and drop, or swapped through a combo box in
 * the first column, and these edits notify the single registered ChangeListener.
 */
package com.talnoro.integra.messagehandler.nodeprocessor;

import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorConfiguration;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorEditor;
import com.talnoro.integra.messagehandler.LoadMessageHandlerConfigs;
import com.talnoro.integra.messagehandler.MessageHandler;
import com.talnoro.integra.nls.GHMessages;
import com.talnoro.tags.TagDataStore;
import com.talnoro.utils.ObservableMap;

import info.clearthought.layout.TableLayout;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.TransferHandler;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Editor for the ordered list of message handlers applied by the node
 * processor, chosen from the handlers available in integra.
 */
public class IntegraNodeProcessorEditor extends JPanel implements INodeProcessorEditor {
    
    /**
     * Indexed by model column index, so header tool tips stay correct when the user reorders
     * columns.
     */
    private final static String[] COLUMN_TOOL_TIPS = {
          GHMessages.IntegraNodeProcessorEditor_chooseMsgHandlerNameToApply,
          GHMessages.IntegraNodeProcessorEditor_nameOfMsgHandler,
          GHMessages.IntegraNodeProcessorEditor_indicateIfJarInLibMgr };

    /**
     * Identity keys that link the key bindings to the action map; DO_NOTHING has no action
     * registered.
     */
    private final static Object DO_DELETE = new Object();
    private final static Object DO_NOTHING = new Object();
    /**
     * Placeholder row added by the Add button; getConfiguration recognises it by identity and
     * leaves it out of the saved list.
     */
    private final static MessageHandler emptyMessageHandler =
            new MessageHandler(GHMessages.IntegraNodeProcessorEditor_chooseHandler, "", "", false);

    /**
     * Static and filled lazily on first use, so every editor shares one list, including any
     * placeholder handlers appended by setConfiguration.
     */
    private static List<MessageHandler> messageHandlerList = null;

    /**
     * Set only by setConfiguration; getConfiguration writes into it, so setConfiguration must run
     * first.
     */
    private INodeProcessorConfiguration configuration;

    private final MHTableModel tableModel = new MHTableModel();
    private JTable table = null;
    private DefaultComboBoxModel comboModel = null;
    private JComboBox cbox = null;
    private ChangeListener m_changeListener = null;

    public IntegraNodeProcessorEditor(TagDataStore dataStore, ObservableMap contextInfo) {
        // Columns are the wide filler, then the Add, Delete and Reverse buttons separated by
        // 5-pixel gaps; rows are the button bar, a 5-pixel gap, and the table filling the rest.
        super(new TableLayout(new double[][] {
                { TableLayout.FILL, 5, TableLayout.PREFERRED, 5, TableLayout.PREFERRED, 5, TableLayout.PREFERRED },
                { TableLayout.PREFERRED, 5, TableLayout.FILL } }));
        Action doDel = new AbstractAction(GHMessages.IntegraNodeProcessorEditor_delete) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // getSelectedRow returns -1 when nothing is selected, so the action then does
                // nothing; remove fires the change event itself.
                int selrow = table.getSelectedRow();
                if (selrow >= 0)
                    tableModel.remove(selrow);
            }
        };
        this.add(new JLabel(""), "0,0");
        this.add(new JButton(new AbstractAction(GHMessages.IntegraNodeProcessorEditor_add) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // This add overload fires no change event, hence the explicit call below.
                tableModel.add(emptyMessageHandler);
                fireChangeEvent();
            }
        }), "2,0");
        this.add(new JButton(doDel), "4,0");
        this.add(new JButton(new AbstractAction(GHMessages.IntegraNodeProcessorEditor_reverse) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // getHandlers returns the model's own list, so reversing it reorders the rows
                // directly before the table is refreshed.
                Collections.reverse(tableModel.getHandlers());
                tableModel.fireTableStructureChanged();
                fireChangeEvent();
            }
        }), "6,0");
        table = new JTable(tableModel) {
            @Override
            protected JTableHeader createDefaultTableHeader() {
                return new JTableHeader(columnModel) {
                    @Override
                    public String getToolTipText(MouseEvent e) {
                        Point p = e.getPoint();
                        int index = columnModel.getColumnIndexAtX(p.x);
                        int realIndex = columnModel.getColumn(index).getModelIndex();
                        return COLUMN_TOOL_TIPS[realIndex];
                    }
                };
            }
        };
        // Drops insert between rows rather than replacing a row, which TableTransferHandler relies
        // on to compute the insertion index.
        table.setDragEnabled(true);
        table.setDropMode(DropMode.INSERT_ROWS);
        table.setTransferHandler(new TableTransferHandler());
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.add(new JScrollPane(table), "0,2,6,2");
        table.getInputMap(JComponent.WHEN_FOCUSED)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0), DO_DELETE);
        table.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
                DO_DELETE);
        // At the ancestor level the same keys are bound to DO_NOTHING, which has no entry in the
        // action map.
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0), DO_NOTHING);
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
                DO_NOTHING);
        table.getActionMap().put(DO_DELETE, doDel);

        setupComboBoxEditor();
    }

    private void setupComboBoxEditor() {
        comboModel = new DefaultComboBoxModel();
        cbox = new JComboBox(comboModel);
        // re-fire out change state on all the combo box change events
        cbox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                // setValueAt fires no event, so choosing a handler in the combo box refreshes the
                // table and signals a change here.
                tableModel.fireTableDataChanged();
                fireChangeEvent();
            }
        });
        DefaultCellEditor cellEd = new DefaultCellEditor(cbox) {
            @Override
            public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                    int row, int column) {
                // The cell value is the handler's name from column 0, so the combo box preselects
                // the available handler with that name, or nothing when no name matches.
                cbox.setSelectedItem(findHandlerByName((String)value));
                return cbox;
            }
        };
        // getColumnClass reports MessageHandler for columns 0 and 1, but only column 0 is
        // editable, so this editor opens only there; on commit the chosen handler reaches
        // setValueAt and replaces the row.
        table.setDefaultEditor(MessageHandler.class, cellEd);
    }

    private void initTableHeaderWidths() {
        // Splits the current total width 25/70/5 percent across the name, class and classpath
        // columns; for example, 400 pixels gives 100, 280 and 20.
        int total = table.getColumnModel().getTotalColumnWidth();
        TableColumn col = table.getColumnModel().getColumn(0);
        col.setPreferredWidth((int)(total * 0.25));
        col = table.getColumnModel().getColumn(1);
        col.setPreferredWidth((int)(total * 0.70));
        col = table.getColumnModel().getColumn(2);
        col.setPreferredWidth((int)(total * 0.05));
    }

    private static void loadMessageHandlerList() {
        if (messageHandlerList == null) {
            LoadMessageHandlerConfigs loader = new LoadMessageHandlerConfigs();
            messageHandlerList = loader.getAvailableHandlers();
        }
    }

    private void populateMessageHandlerChoices() {
        loadMessageHandlerList();
        comboModel.removeAllElements();
        for (MessageHandler mh : messageHandlerList)
            comboModel.addElement(mh);
    }

    private MessageHandler findHandlerByType(String type) {
        loadMessageHandlerList();
        // Returns the first handler whose type matches exactly, or null; handlers with a null type
        // never match.
        for (MessageHandler mh : messageHandlerList)
            if (mh.type != null && mh.type.equals(type))
                return mh;
        return null;
    }

    private MessageHandler findHandlerByName(String name) {
        loadMessageHandlerList();
        for (MessageHandler mh : messageHandlerList)
            if (mh.name != null && mh.name.equals(name))
                return mh;
        return null;
    }

    private String ensureMHNameIsUnique(String name) {
        // Tries the bare name, then appends 1, 2, and so on to the original name: with Foo and
        // Foo1 taken, Foo becomes Foo2.
        int x = 1;
        String newName = name;
        while (!isMHNameUnique(newName)) {
            newName = name + x++;
        }
        return newName;
    }

    private boolean isMHNameUnique(String name) {
        // Reads the shared list directly, so callers must have loaded it first, as
        // setConfiguration does through findHandlerByType.
        for (MessageHandler mh : messageHandlerList) {
            if (mh.name.equals(name))
                return false;
        }
        return true;
    }

    @Override
    public JComponent getComponentPart(int index) {
        return this;
    }

    @Override
    public String getComponentPartDescription(int index) {
        return GHMessages.IntegraNodeProcessorEditor_componentPartDescription;
    }

    @Override
    public String getComponentPartName(int index) {
        return "Pipeline";
    }

    @Override
    public int getComponentParts() {
        return 1;
    }

    @Override
    public INodeProcessorConfiguration getConfiguration() {
        Collection<String> model = new ArrayList<String>();
        for (MessageHandler mh : tableModel.getHandlers()) {
            // Placeholder rows are skipped by identity; the remaining types are saved in row
            // order, and saveModel drops any that are blank.
            if (mh != emptyMessageHandler)
                model.add (mh.type);
        }
        IntegraNodeProcessorFactory.saveModel(this.configuration, model);
        return configuration;
    }

    @Override
    public void setConfiguration(INodeProcessorConfiguration config) {
        Collection<String> model = new ArrayList<String>();
        // loadModel clears the collection and leaves it empty when the configuration lacks the
        // extension, which gives an empty table.
        IntegraNodeProcessorFactory.loadModel(config, model);
        this.configuration = config;
        // clear and the one-argument add fire no change event themselves.
        tableModel.clear();
        for (String fortype : model) {
            MessageHandler mh = findHandlerByType(fortype);
            if (mh == null) { // lets create a phantom
                // An unknown type gets a placeholder named after the text past the last dot, so
                // a.b.MyHandler becomes MyHandler; the name is made unique and the entry is marked
                // as not on the classpath.
                int idx = fortype.lastIndexOf('.');
                String name = (idx == -1) ? fortype : fortype.substring(idx + 1);
                mh = new MessageHandler(ensureMHNameIsUnique(name), "", fortype, false);
                // Appended to the shared list so later lookups by type find it and the combo box
                // offers it.
                messageHandlerList.add(mh);
            }
            tableModel.add(mh);
        }
        // Runs after the loop so any placeholders just added appear among the choices.
        populateMessageHandlerChoices();
        initTableHeaderWidths();
    }

    /**
     * Moves rows as plain strings: subclasses supply the text for an export, insert text on a
     * drop, and remove the source row after a finished move.
     */
    abstract class StringTransferHandler extends TransferHandler {
        protected abstract String exportString(JComponent c);

        protected abstract boolean importString(TransferSupport support, String str);

        protected abstract void cleanup(JComponent c, boolean remove);

        @Override
        protected Transferable createTransferable(JComponent c) {
            return new StringSelection(exportString(c));
        }

        @Override
        public int getSourceActions(JComponent c) {
            return COPY_OR_MOVE;
        }

        @Override
        public boolean importData(TransferSupport support) {
            // Rejects components that are not a JComponent and transfers that offer no string
            // flavor before reading the text.
            if (!(support.getComponent() instanceof JComponent)
                    || !canImport((JComponent)support.getComponent(), support.getTransferable()
                            .getTransferDataFlavors())) {
                return false;
            }
            try {
                String str = (String)(support.getTransferable().getTransferData(DataFlavor.stringFlavor));
                return importString(support, str);
            } catch (UnsupportedFlavorException e) {
                return false;
            } catch (IOException ex) {
                return false;
            }
        }

        @Override
        protected void exportDone(JComponent c, Transferable data, int action) {
            // Only a MOVE asks the subclass to remove the source row; a COPY leaves it in place.
            cleanup(c, action == MOVE);
        }

        @Override
        public boolean canImport(JComponent c, DataFlavor[] flavors) {
            for (DataFlavor f : flavors) {
                if (DataFlavor.stringFlavor.equals(f)) {
                    return true;
                }
            }
            return false;
        }
    }

    class TableTransferHandler extends StringTransferHandler {
        /**
         * Row index of the dragged row and insertion index of the drop, both -1 when unset;
         * cleanup uses them to find the original row after the insert has shifted rows.
         */
        private int source = -1;
        private int target = -1;

        @Override
        protected String exportString(JComponent c) {
            JTable table = (JTable)c;
            source = table.getSelectedRow();
            target = -1;
            // export the handler's type; the drop looks the handler up by type
            return (String)table.getValueAt(source, 1);
        }

        @Override
        protected boolean importString(TransferSupport support, String str) {
            if (!support.isDrop() || !(support.getDropLocation() instanceof JTable.DropLocation)) {
                return false;
            }
            JTable.DropLocation dropLoc = (JTable.DropLocation)support.getDropLocation();
            int targetPos = dropLoc.getRow();
            int max = tableModel.size();
            // A negative drop row appends, and a row past the end is clamped to it, so the insert
            // index stays within 0..size.
            if (targetPos < 0) {
                targetPos = max;
            } else if (targetPos > max) {
                targetPos = max;
            }
            // Remembered before inserting, so the return value and cleanup can compare against the
            // first inserted position.
            target = targetPos;
            // add MessageHandler instances for all supplied types
            for (String t : str.split("\n")) {
                // One row is inserted per line of the dropped text that names a known handler type;
                // a drop that inserts none fails, so a move removes nothing.
                MessageHandler mh = findHandlerByType(t);
                if (mh != null)
                    tableModel.add(targetPos++, mh);
            }
            // True only when at least one row went in; for example, target 2 with one insert
            // leaves targetPos at 3.
            return targetPos > target;
        }

        @Override
        protected void cleanup(JComponent c, boolean remove) {
            // With rows [A, B, C], dragging C (source 2) to index 0 gives [C, A, B, C]; since
            // source is not below target, the stale copy at index 3 is removed. Dragging A (source
            // 0) to the end gives [A, B, C, A], and index 0 is removed.
            if (remove && source != -1) {
                if (target == -1 || source < target) { // dropped elsewhere, or below the original
                    tableModel.remove(source);
                } else { // the inserted row shifted the original down by one
                    tableModel.remove(source + 1);
                }
            }
            source = -1;
            target = -1;
        }
    }

    class MHTableModel extends AbstractTableModel {
        private final List<MessageHandler> model = new ArrayList<MessageHandler>();

        @Override
        public int getColumnCount() {
            return 3;
        }

        /**
         * Drops use this indexed add, and it fires a change event; the one-argument add below does
         * not.
         */
        public void add(int index, MessageHandler mh) {
            model.add(index, mh);
            fireTableStructureChanged();
            fireChangeEvent();
        }

        public List<MessageHandler> getHandlers() {
            // Returns the live backing list, not a copy; changes made through it need a table
            // event fired by the caller.
            return model;
        }

        public void clear() {
            model.clear();
            fireTableStructureChanged();
        }

        public void add(MessageHandler m) {
            model.add(m);
            fireTableStructureChanged();
        }

        public int size() {
            return model.size();
        }

        public void remove(int i) {
            model.remove(i);
            fireTableStructureChanged();
            fireChangeEvent();
        }

        @Override
        public int getRowCount() {
            return model.size();
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            MessageHandler mh = model.get(rowIndex);
            // Columns give the name, the type and the inClassPath flag; any other index falls back
            // to the name.
            switch (columnIndex) {
                case 0:
                    return mh.name;
                case 1:
                    return mh.type;
                case 2:
                    return mh.inClassPath;
            }
            return mh.name;
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return GHMessages.IntegraNodeProcessorEditor_msgHandler;
                case 1:
                    return GHMessages.IntegraNodeProcessorEditor_class;
                case 2:
                    return GHMessages.IntegraNodeProcessorEditor_inClasspath;
            }
            return GHMessages.IntegraNodeProcessorEditor_msgHandler;
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // only the handler choice column is editable
            if (columnIndex == 0)
                return true;
            return false;
        }

        @Override
        public Class<?> getColumnClass(int column) {
            // Column 2 reports Boolean, so JTable renders the classpath flag as a check box;
            // columns 0 and 1 report MessageHandler so they pick up the combo editor.
            return column < 2 ? MessageHandler.class : Boolean.class;
        }

        @Override
        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            // Only handler objects from the combo editor are accepted; any other value leaves the
            // row unchanged, and no event is fired here.
            if (value instanceof MessageHandler)
                model.set(rowIndex, (MessageHandler)value);
        }
    }

    // fire any state change of local objects
    private void fireChangeEvent() {
        // Only one listener is kept; setChangeListener replaces any earlier one, and with none set
        // the event is dropped.
        if (m_changeListener != null)
            m_changeListener.stateChanged(new ChangeEvent(this));
    }

    @Override
    public void setChangeListener(ChangeListener l) {
        m_changeListener = l;
    }
}

package app.beltetec.hras.model;

import com.amrdeveloper.treeview.TreeNode;

/**
 * A node of the organization tree. The node value is the last index of the list the node comes
 * from; position is its own index there, so a view holder can tell the last child. Built in code,
 * not parsed from JSON.
 */
public class DataStructureOrganization extends TreeNode {

    private EmployeeChartData employeeChartData;

    private int position;

    public DataStructureOrganization(int lastIndex, EmployeeChartData employeeChartData, int layoutId, int position) {
        super(lastIndex, layoutId);
        this.employeeChartData = employeeChartData;
        this.position = position;
    }

    public EmployeeChartData getEmployeeChartData() {
        return employeeChartData;
    }

    public int getPosition() {
        return position;
    }
}

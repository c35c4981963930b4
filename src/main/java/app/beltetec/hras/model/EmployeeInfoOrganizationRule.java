package app.beltetec.hras.model;

/**
 * The app names this type but reads none of its members, so it declares none.
 */
public class EmployeeInfoOrganizationRule {
}

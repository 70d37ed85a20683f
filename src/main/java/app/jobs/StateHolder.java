/*
 * Holds one fixed CompanySearchController reference; the controller's companiesState and jobsState
 * are passed to ResultsAdapter as this type.
 */
package app.jobs;

import app.company.CompanySearchController;

public final class StateHolder {
    public final CompanySearchController controller;

    public StateHolder(CompanySearchController receiverReference) {
        this.controller = receiverReference;
    }
}

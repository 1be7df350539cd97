/*
 * Keeps the shared list of reports, with one Report per reported name, and static methods that add
 * complaints, delete a report and count complaints. Each lookup scans the list using exact,
 * case-sensitive name equality.
 */
package ru.ZalneZa.DarthReports.reports;

import java.util.ArrayList;
import java.util.List;

public class ReportManager {

    private static List<Report> reports = new ArrayList<>();

    public static void addReporter(String cheater, String reporter, String msg) {

        boolean exist = false;

        for(Report report : reports) {
            if(report.cheater.equals(cheater)) {

                report.addReporter(reporter, msg);
                exist = true;
                break;
            }

        }

        // With no match a new Report is created, so later calls for that name add to the same
        // entry.
        if(!exist) {
            Report report = new Report(cheater);
            report.addReporter(reporter, msg);
            reports.add(report);
        }

    }

    public static boolean removeReport(String cheater) {

        Report rpt = null;

        for(Report report : reports) {

            if(report.cheater.equals(cheater)) {
                rpt = report;
                break;
            }

        }

        // With no match, rpt stays null and remove(null) returns false, since nulls are never
        // added.
        return reports.remove(rpt);

    }

    public static List<Report> getReports() {

        // Returns the live list itself, so callers see later changes.
        return reports;

    }

    public static int getCheaterReports(String cheater) {

        int count = 0;
        for(Report report : reports) {

            if(report.cheater.equals(cheater)) {
                // Counts complaints, including repeats by the same reporter.
                count = report.reporters.size();
                break;
            }

        }

        return count;

    }

    public static int getCountReport(String name) {

        int count = 0;
        for(Report report : reports) {

            // Counts reports that the name took part in, for example three complaints against one
            // player plus one against another give 2.
            if(report.reportersName.contains(name)) {
               count++;
            }

        }

        return count;

    }

}

/*
 * Holds every complaint against one player name: each addReporter call appends a Reporters entry
 * with its message and the reporter's name, so both lists grow in step.
 */
package ru.ZalneZa.DarthReports.reports;

import java.util.ArrayList;
import java.util.List;

public class Report {

    public String cheater;
    public List<Reporters> reporters = new ArrayList<>();
    /**
     * Repeated reporters appear once per complaint.
     */
    public List<String> reportersName = new ArrayList<>();

    public Report(String cheater) {

        this.cheater = cheater;

    }

    public void addReporter(String reporter, String msg) {

        reporters.add(new Reporters(reporter, msg));
        reportersName.add(reporter);

    }

    public class Reporters {

        public String player;
        public String msg;

        public Reporters(String player, String msg) {

            this.player = player;
            this.msg = msg;

        }

    }

}

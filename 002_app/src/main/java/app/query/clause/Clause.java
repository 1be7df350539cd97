package app.query.clause;

import app.library.db.core.MysqlDatabase;

import app.bridge.ApiBridge;
import app.loader.StringLookup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public final class Clause {
        private final String name;
        private final List<Condition> conditions;
        private final List<String> notes = new ArrayList<>();

        public Clause(String name, Condition... conditions) {
            this.name = name;
            this.conditions = ApiBridge.asListOf(conditions);
        }

        public void addNote(String note) {
            ApiBridge.containsListItem(this.notes, note);
        }

        @Override
        public String toString() {
            String conditionClauses = ApiBridge.collectStream(ApiBridge.mapStream(ApiBridge.streamOfList(this.conditions), (Function<Condition, String>) Object::toString),
                ApiBridge.joiningCollector(StringLookup.listSeparator()));
            String caseSensitiveClauses = ApiBridge.collectStream(ApiBridge.mapStream(ApiBridge.filterStream(ApiBridge.streamOfList(this.conditions), (Predicate<Condition>) Condition::isCaseSensitive), (Function<Condition, String>) Condition::getName),
                ApiBridge.joiningCollector(StringLookup.listSeparator()));
            if (caseSensitiveClauses != null && !ApiBridge.isBlankText(caseSensitiveClauses)) {
                conditionClauses = ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(ApiBridge.toStringOrNull(conditionClauses)), StringLookup.leadingSeparator()), caseSensitiveClauses), StringLookup.trailingSeparator()));
            }

            return ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(StringLookup.clausePrefix()), this.name), StringLookup.openParen()), conditionClauses), StringLookup.closeParen()));
        }

        public void render(MysqlDatabase entity) {
            entity.update(this.toString());

            String s;
            for(Iterator iterator = ApiBridge.iteratorOfList(this.notes); ApiBridge.hasNextElement(iterator); entity.update(ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(StringLookup.noteOpen()), this.name), StringLookup.noteDivider()), s), StringLookup.noteClose())))) {
                s = (String)ApiBridge.nextElement(iterator);
            }

        }

        public String getName() {
            return this.name;
        }
}

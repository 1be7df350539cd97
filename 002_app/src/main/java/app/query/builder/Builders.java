package app.query.builder;

import app.bridge.ApiBridge;
import app.loader.StringLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Builders {
    public static Builders.Selection newSelection(String name) {
        return new Builders.Selection(name);
    }

    public static Builders.Parameters newParameters(String name) {
        return new Builders.Parameters(name);
    }

    public static Builders.Composite newComposite(String name) {
        return new Builders.Composite(name);
    }

    public static Builders.Projection newProjection(String name) {
        return new Builders.Projection(name);
    }

    private static class Term {
        private final String name;
        private final Operator condition;
        private final Object value;

        public Term(String name, Operator condition, Object value) {
            this.name = name;
            this.condition = condition;
            this.value = value;
        }
    }

    public static class Projection implements Renderable {
        private final String name;
        private final List<Builders.Term> terms = new ArrayList();
        private int limit = 0;

        private Projection(String name) {
            this.name = name;
        }

        public Builders.Projection addTerm(String name, Operator condition, Object value) {
            ApiBridge.containsListItem(this.terms, new Builders.Term(name, condition, value));
            return this;
        }

        public Builders.Projection first() {
            return this.setLimit(1);
        }

        public Builders.Projection setLimit(int limit) {
            if (limit < 0) {
                return this;
            } else {
                this.limit = limit;
                return this;
            }
        }

        @Override
        public String toString() {
            if (ApiBridge.sizeOf(this.terms) < 1) {
                throw new NullPointerException(StringLookup.emptyTermsMessage());
            } else {
                StringBuilder builder = new StringBuilder();
                int count = 0;

                Iterator it = ApiBridge.iteratorOfList(this.terms);
                while (ApiBridge.hasNextElement(it)) {
                    Builders.Term term = (Builders.Term)ApiBridge.nextElement(it);
                    Object termValue = term.value;
                    ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(builder, StringLookup.quote()), term.name), StringLookup.quote()), StringLookup.termSeparator()), term.condition.operatorText()), StringLookup.termSeparator()), termValue instanceof String ? ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendObject(new StringBuilder(StringLookup.stringQuote()), termValue), StringLookup.stringQuote())) : ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendObject(new StringBuilder(StringLookup.valueWrapper()), termValue), StringLookup.valueWrapper())));
                    if (++count < ApiBridge.sizeOf(this.terms)) {
                        ApiBridge.appendText(builder, StringLookup.commaSeparator());
                    }
                }

                return ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(StringLookup.projectionPrefix()), this.name), StringLookup.argumentOpen()), ApiBridge.toText(builder)), this.limit != 0 ? (ApiBridge.toText(ApiBridge.appendInt(new StringBuilder(StringLookup.limitKeyword()), this.limit))) : StringLookup.empty()), StringLookup.statementEnd()));
            }
        }
    }

    public static class Parameters implements Renderable {
        private final String name;
        private final Map<String, Object> arguments = new HashMap();
        private final Map<String, Object> options = new HashMap();

        private Parameters(String name) {
            this.name = name;
        }

        public Builders.Parameters addArgument(String name, Object value) {
            ApiBridge.putMapValue(this.arguments, name, value);
            return this;
        }

        public Builders.Parameters addOption(String name, Object value) {
            ApiBridge.putMapValue(this.options, name, value);
            return this;
        }

        @Override
        public String toString() {
            String argNames = ApiBridge.collectStream(ApiBridge.mapStream(ApiBridge.streamOf(ApiBridge.keySetOf(this.arguments)), (Function<String, String>) key ->
                    ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(StringLookup.quote()), key), StringLookup.quote()))),
                    ApiBridge.joiningCollector(StringLookup.listSeparator()));
            String argValues = ApiBridge.collectStream(ApiBridge.mapStream(ApiBridge.mapStream(ApiBridge.streamOfCollection(ApiBridge.getMapValues(this.arguments)), Object::toString), (Function<String, String>) val ->
                    ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(StringLookup.valueWrapper()), val), StringLookup.valueWrapper()))),
                    ApiBridge.joiningCollector(StringLookup.listSeparator()));
            StringBuilder optionEntries = new StringBuilder();
            int count = 0;

            Iterator iterator = ApiBridge.iteratorOf(ApiBridge.entrySetOf(this.options));
            while (ApiBridge.hasNextElement(iterator)) {
                Map.Entry entry = (Map.Entry)ApiBridge.nextElement(iterator);
                Object value = ApiBridge.getEntryKey(entry);
                ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(optionEntries, StringLookup.quote()), (String)ApiBridge.getEntryValue(entry)), StringLookup.keyValueSeparator()), value instanceof String ? ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendObject(new StringBuilder(StringLookup.stringQuote()), value), StringLookup.stringQuote())) : ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendObject(new StringBuilder(StringLookup.valueWrapper()), value), StringLookup.valueWrapper())));
                if (++count < ApiBridge.sizeOfMap(this.options)) {
                    ApiBridge.appendText(optionEntries, StringLookup.listSeparator());
                }
            }

            return ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(StringLookup.paramsPrefix()), this.name), StringLookup.openParen()), argNames), StringLookup.optionsSeparator()), argValues), StringLookup.trailingSeparator()), ApiBridge.sizeOfMap(this.options) > 0 ? (ApiBridge.toText(ApiBridge.appendObject(new StringBuilder(StringLookup.optionsKeyword()), optionEntries))) : StringLookup.empty()), StringLookup.statementEnd()));
        }
    }

    public static class Selection implements Renderable {
        private final String name;
        private final List<Builders.Term> terms = new ArrayList();
        private String alias;
        private int limit;

        private Selection(String name) {
            this.limit = 0;
            this.name = name;
        }

        public Builders.Selection addTerm(String name, Operator condition, Object value) {
            ApiBridge.containsListItem(this.terms, new Builders.Term(name, condition, value));
            return this;
        }

        public Builders.Selection first() {
            return this.setLimit(1);
        }

        public Builders.Selection setLimit(int limit) {
            if (limit < 0) {
                return this;
            } else {
                this.limit = limit;
                return this;
            }
        }

        public Builders.Selection setAlias(String alias) {
            if (!ApiBridge.equalsObject(alias, StringLookup.noAlias())) {
                this.alias = alias;
            }

            return this;
        }

        @Override
        public String toString() {
            if (ApiBridge.sizeOf(this.terms) < 1) {
                throw new NullPointerException(StringLookup.emptyTermsMessage());
            } else {
                StringBuilder builder = new StringBuilder();
                int count = 0;

                Iterator it = ApiBridge.iteratorOfList(this.terms);
                while (ApiBridge.hasNextElement(it)) {
                    Builders.Term term = (Builders.Term)ApiBridge.nextElement(it);
                    Object termValue = term.value;
                    ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(builder, StringLookup.quote()), term.name), StringLookup.space()), term.condition.operatorText()), StringLookup.termSeparator()), termValue instanceof String ? ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendObject(new StringBuilder(StringLookup.stringQuote()), termValue), StringLookup.stringQuote())) : ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendObject(new StringBuilder(StringLookup.valueWrapper()), termValue), StringLookup.valueWrapper())));
                    if (++count < ApiBridge.sizeOf(this.terms)) {
                        ApiBridge.appendText(builder, StringLookup.commaSeparator());
                    }
                }

                String aliasPart;
                if (this.alias == null) {
                    aliasPart = StringLookup.noAlias();
                } else {
                    aliasPart = ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(StringLookup.quote()), this.alias), StringLookup.quote()));
                }

                return ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(StringLookup.selectPrefix()), aliasPart), StringLookup.aliasKeyword()), this.name), StringLookup.argumentOpen()), ApiBridge.toText(builder)), this.limit != 0 ? (ApiBridge.toText(ApiBridge.appendInt(new StringBuilder(StringLookup.limitKeyword()), this.limit))) : StringLookup.empty()), StringLookup.statementEnd()));
            }
        }
    }

    public static class Composite implements Renderable {
        private final String name;
        private final List<Builders.Term> terms = new ArrayList();
        private final Map<String, Object> primaryArguments = new HashMap();
        private final Map<String, Object> secondaryArguments = new HashMap();
        private int limit = 0;

        private Composite(String name) {
            this.name = name;
        }

        public Builders.Composite putPrimaryArgument(String key, Object value) {
            ApiBridge.putMapValue(this.primaryArguments, key, value);
            return this;
        }

        public Builders.Composite putSecondaryArgument(String key, Object value) {
            ApiBridge.putMapValue(this.secondaryArguments, key, value);
            return this;
        }

        public Builders.Composite addTerm(String name, Operator condition, Object value) {
            ApiBridge.containsListItem(this.terms, new Builders.Term(name, condition, value));
            return this;
        }

        public Builders.Composite first() {
            return this.setLimit(1);
        }

        public Builders.Composite setLimit(int limit) {
            if (limit < 0) {
                return this;
            } else {
                this.limit = limit;
                return this;
            }
        }

        @Override
        public String toString() {
            if (ApiBridge.sizeOf(this.terms) < 1) {
                throw new NullPointerException(StringLookup.emptyTermsMessage());
            } else {
                StringBuilder compParam = new StringBuilder();
                int count = 0;

                Iterator iterator = ApiBridge.iteratorOf(ApiBridge.entrySetOf(this.primaryArguments));
                while (ApiBridge.hasNextElement(iterator)) {
                    Map.Entry entry = (Map.Entry)ApiBridge.nextElement(iterator);
                    Object value = ApiBridge.getEntryKey(entry);
                    ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(compParam, StringLookup.quote()), (String)ApiBridge.getEntryValue(entry)), StringLookup.quote()), StringLookup.assignOperator()), value instanceof String ? ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendObject(new StringBuilder(StringLookup.stringQuote()), value), StringLookup.stringQuote())) : ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendObject(new StringBuilder(StringLookup.valueWrapper()), value), StringLookup.valueWrapper())));
                    // the last primary entry gets a separator only when secondary entries follow
                    if (++count < ApiBridge.sizeOfMap(this.primaryArguments) || ApiBridge.sizeOfMap(this.secondaryArguments) != 0) {
                        ApiBridge.appendText(compParam, StringLookup.listSeparator());
                    }
                }

                count = 0;

                iterator = ApiBridge.iteratorOf(ApiBridge.entrySetOf(this.secondaryArguments));
                while (ApiBridge.hasNextElement(iterator)) {
                    Map.Entry entry = (Map.Entry)ApiBridge.nextElement(iterator);
                    Object value = ApiBridge.getEntryKey(entry);
                    ApiBridge.appendObject(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(compParam, StringLookup.quote()), (String)ApiBridge.getEntryValue(entry)), StringLookup.quote()), StringLookup.argMiddle()), (String)ApiBridge.getEntryValue(entry)), StringLookup.argEnd()), value instanceof String ? ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendObject(new StringBuilder(StringLookup.stringQuote()), value), StringLookup.stringQuote())) : value);
                    if (++count < ApiBridge.sizeOfMap(this.secondaryArguments)) {
                        ApiBridge.appendText(compParam, StringLookup.listSeparator());
                    }
                }

                StringBuilder condition = new StringBuilder();
                count = 0;

                Iterator termIterator = ApiBridge.iteratorOfList(this.terms);
                while (ApiBridge.hasNextElement(termIterator)) {
                    Builders.Term term = (Builders.Term)ApiBridge.nextElement(termIterator);
                    Object value = term.value;
                    ApiBridge.appendObject(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(condition, StringLookup.quote()), term.name), StringLookup.quote()), StringLookup.termSeparator()), term.condition.operatorText()), StringLookup.termSeparator()), value instanceof String ? ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendObject(new StringBuilder(StringLookup.stringQuote()), value), StringLookup.stringQuote())) : value);
                    if (++count < ApiBridge.sizeOf(this.terms)) {
                        ApiBridge.appendText(condition, StringLookup.commaSeparator());
                    }
                }

                return ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendObject(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(StringLookup.compositeOpen()), this.name), StringLookup.compositeNameSep()), compParam), StringLookup.compositeBodySep()), ApiBridge.toText(condition)), this.limit != 0 ? (ApiBridge.toText(ApiBridge.appendInt(new StringBuilder(StringLookup.limitKeyword()), this.limit))) : StringLookup.empty()), StringLookup.statementEnd()));
            }
        }
    }
}

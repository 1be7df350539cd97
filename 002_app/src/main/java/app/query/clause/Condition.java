package app.query.clause;

import app.bridge.ApiBridge;
import app.loader.StringLookup;

public final class Condition {
        private final String name;
        private final ColumnType kind;
        private boolean descending;
        private boolean caseSensitive;
        private boolean required;
        private boolean distinct;
        private Object value;

        public Condition(String name, ColumnType type) {
            this.name = name;
            this.kind = type;
        }

        public Condition setDescending(boolean descending) {
            this.descending = descending;
            return this;
        }

        public Condition setValue(Object value) {
            this.value = value;
            return this;
        }

        public Condition setCaseSensitive(boolean caseSensitive) {
            this.caseSensitive = caseSensitive;
            return this;
        }

        public Condition setRequired(boolean required) {
            this.required = required;
            return this;
        }

        public Condition setDistinct(boolean distinct) {
            this.distinct = distinct;
            return this;
        }

        private String formatValue() {
            return this.value == null ? StringLookup.empty() : ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(StringLookup.valueWrapper()), ApiBridge.toStringValue(this.value)), StringLookup.valueWrapper()));
        }

        @Override
        public String toString() {
            return ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(StringLookup.quote()), this.name), StringLookup.space()), this.kind.typeName()), this.descending ? StringLookup.empty() : StringLookup.ascendingKeyword()), !this.required ? StringLookup.empty() : StringLookup.requiredKeyword()), this.value == null ? StringLookup.empty() : ApiBridge.toText(ApiBridge.appendText(new StringBuilder(StringLookup.valueKeyword()), this.formatValue()))), !this.distinct ? StringLookup.empty() : StringLookup.distinctKeyword()));
        }

        public String getName() {
            return this.name;
        }

        public ColumnType getKind() {
            return this.kind;
        }

        public boolean isDescending() {
            return this.descending;
        }

        public boolean isCaseSensitive() {
            return this.caseSensitive;
        }

        public boolean isRequired() {
            return this.required;
        }

        public boolean isDistinct() {
            return this.distinct;
        }

        public Object getValue() {
            return this.value;
        }
}

/*
 * Unchecked exception with no message, thrown when a token cannot be parsed into its type.
 */
package ru.dorbenix.commands.exception;

public class InvalidArgumentException extends RuntimeException {
}

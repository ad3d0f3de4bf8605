package signvalidation

import java.util.regex.Pattern

/** Checks a new password against [pattern]. */
class PasswordValidator(val pattern: Pattern)

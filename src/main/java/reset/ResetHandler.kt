/*
 * Holds a ResetRepository as a public property and defines no behaviour of its own.
 */
package reset

import repository.ResetRepository

class ResetHandler(val resetRepository: ResetRepository) {

}

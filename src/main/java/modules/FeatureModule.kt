package modules

/**
 * FeatureModule
 *
 * Interface para definir módulos de feature.
 *
 */

interface FeatureModule<Config : ModuleConfig> {
    /** Nome do módulo */
    val moduleName: String

    /** Configuração do módulo */
    val moduleConfig: Config

    /** Inicializa o módulo */
    fun initialize()
}

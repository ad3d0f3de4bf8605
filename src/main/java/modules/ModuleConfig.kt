package modules

/**
 * ModuleConfig
 *
 * Configuração de um módulo de feature (ver [FeatureModule]).
 */
interface ModuleConfig

package home.usecase

/**
 * The source of recently viewed products that RecentProductsRepositoryImpl provides; nothing is
 * called on it yet.
 */
interface RecentProductsDataSource
